/*
 * Turns a method, a relative path and an optional body into one HTTP exchange, and reads the JSON
 * reply into a Jackson type. The public get and post overloads only choose the method and build
 * the JavaType. call wraps request in a lazy Observable on the io scheduler, so nothing is sent
 * until subscription and every subscription sends again. request reads the base URL anew on each
 * call, so a changed setting applies to the next request.
 */
package com.brivivel.android.app.providers;

import android.content.Context;
import android.preference.PreferenceManager;

import com.brivivel.app2014apailstateconference.R;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Calls the backend: JSON over HTTP, on the io scheduler. Its base URL is the setting
 * {@link #PREF_BACKEND_URL} of the app's default preferences, else the resource R.string.backend_url.
 */
public class BackendClient {

    /**
     * Key in the default shared preferences; when it is absent, the resource value is used as the
     * base URL.
     */
    public static final String PREF_BACKEND_URL = "backend_url";

    private final Context context;
    private final ObjectMapper objectMapper;

    public BackendClient(Context context, ObjectMapper objectMapper) {
        this.context = context;
        this.objectMapper = objectMapper;
    }

    public <T> Observable<T> get(String path, Class<T> type) {
        return call("GET", path, null, objectMapper.constructType(type));
    }

    public <T> Observable<T> get(String path, JavaType type) {
        return call("GET", path, null, type);
    }

    public <T> Observable<T> post(String path, Object body, Class<T> type) {
        return call("POST", path, body, objectMapper.constructType(type));
    }

    public <T> Observable<T> post(String path, Object body, JavaType type) {
        return call("POST", path, body, type);
    }

    /**
     * Builds List<type> for the overloads that take a JavaType; e.g. listOf(Event.class) reads a
     * JSON array of events.
     */
    public JavaType listOf(Class<?> type) {
        return objectMapper.getTypeFactory().constructCollectionType(List.class, type);
    }

    private <T> Observable<T> call(String method, String path, Object body, JavaType type) {
        return Observable.fromCallable(() -> this.<T>request(method, path, body, type))
                .subscribeOn(Schedulers.io());
    }

    private <T> T request(String method, String path, Object body, JavaType type) throws IOException {
        String base = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_BACKEND_URL, context.getString(R.string.backend_url));
        // The path is resolved relative to the base: with a base path ending in /api/, "events"
        // gives /api/events, while without the trailing slash the last segment is replaced, giving
        // /events.
        HttpURLConnection connection = (HttpURLConnection) new URL(new URL(base), path).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // A null body sends nothing, so a POST without a body has no content and no
            // Content-Type header.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    objectMapper.writeValue(out, body);
                }
            }
            int code = connection.getResponseCode();
            // Any 2xx passes, e.g. 200 or 201, since both give 2; a 404 gives 4 and is thrown,
            // reaching subscribers as onError.
            if (code / 100 != 2) {
                throw new IOException(method + " " + path + ": HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                return objectMapper.readValue(in, type);
            }
        } finally {
            connection.disconnect();
        }
    }
}
