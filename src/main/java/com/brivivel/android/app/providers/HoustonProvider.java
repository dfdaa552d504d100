/*
 * Keeps one stage's config available at once from its saved JSON and refreshes it from the
 * backend. On its first call only, getApplicationConfig pushes the saved config into a
 * BehaviorSubject and starts a pull. pullAndCache fetches on the io thread, saves there, then
 * feeds the subject on the main thread. The store holds this stage's config alone, while
 * appPreferences holds the app colour that every stage reads through getSavedApplicationColor.
 */
package com.brivivel.android.app.providers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.app2014apailstateconference.R;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

/**
 * The config of an app stage (the app, or one event in it), pulled from the backend and saved in
 * the stage's store; the app colour the app's config names is saved in the app's preferences, for
 * all its stages.
 */
public class HoustonProvider {

    private static final String KEY_CONFIG = "config";
    private static final String KEY_COLOR = "app_color";

    private final Context context;
    private final BackendClient client;
    private final ObjectMapper objectMapper;
    private final SharedPreferences store;
    private final SharedPreferences appPreferences;
    private final String eventId;
    private final BehaviorSubject<AppStageConfig> config = BehaviorSubject.create();
    /**
     * Set on the first getApplicationConfig, so the saved read and the pull happen once per
     * instance; later calls only share the subject.
     */
    private boolean pulled;

    public HoustonProvider(Context context, BackendClient client, ObjectMapper objectMapper,
                           SharedPreferences store, SharedPreferences appPreferences, String eventId) {
        this.context = context;
        this.client = client;
        this.objectMapper = objectMapper;
        this.store = store;
        this.appPreferences = appPreferences;
        this.eventId = eventId;
    }

    /**
     * The stage's config, kept: the saved one at once, then the one pulled from the backend. It is
     * delivered on the main thread (at once to a subscriber when it is known) and never ends in an
     * error: a failed pull is logged.
     */
    public Observable<AppStageConfig> getApplicationConfig() {
        if (!pulled) {
            pulled = true;
            AppStageConfig saved = readSaved();
            if (saved != null) {
                // Emitted on the calling thread before the pull starts, so subscribers see the
                // saved config first; with nothing saved, they wait for the pull.
                config.onNext(saved);
            }
            // The handlers keep the pull running with no subscriber of its own and turn a failure
            // into a log line, so the subject never receives an error.
            pullAndCache().subscribe(c -> { }, e -> Timber.e(e, "config pull failed"));
        }
        return config.asObservable();
    }

    /**
     * The saved config, or null when nothing is saved.
     */
    public Observable<AppStageConfig> getSavedConfigObservable() {
        return Observable.fromCallable(this::readSaved);
    }

    /**
     * Pulls the config from the backend, saves it and hands it to the config's subscribers.
     */
    public Observable<AppStageConfig> pullAndCache() {
        // A null eventId fetches the app's own config at "config", else "config/" plus the id. The
        // chain is lazy: each subscription fetches and saves again, and its errors reach only that
        // subscriber, not the shared subject.
        return client.get(eventId == null ? "config" : "config/" + eventId, AppStageConfig.class)
                .doOnNext(this::save)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(config::onNext);
    }

    /**
     * The app colour of the app's saved config, else the resource's.
     */
    public Observable<Integer> getSavedApplicationColor() {
        return Observable.fromCallable(() -> appPreferences.getInt(KEY_COLOR, ContextCompat.getColor(context, R.color.primary)));
    }

    private AppStageConfig readSaved() {
        String json = store.getString(KEY_CONFIG, null);
        try {
            return json == null ? null : objectMapper.readValue(json, AppStageConfig.class);
        } catch (IOException e) {
            Timber.e(e, "saved config unreadable");
            return null;
        }
    }

    private void save(AppStageConfig stageConfig) {
        try {
            store.edit().putString(KEY_CONFIG, objectMapper.writeValueAsString(stageConfig)).apply();
        } catch (IOException e) {
            // Wraps the checked exception so the Rx chain delivers it as an error and the colour
            // step is skipped.
            throw Exceptions.propagate(e);
        }
        // Only the app's config carries an appearance; an event stage's data leaves the saved
        // colour as it was.
        AppConfigDetails.Appearance appearance = stageConfig.data instanceof AppConfigDetails
                ? ((AppConfigDetails) stageConfig.data).appearance : null;
        if (appearance != null && appearance.color != null) {
            // Color.parseColor reads forms such as "#FF0000", giving 0xFFFF0000; a string it
            // cannot read throws, failing the pull after the config is already saved.
            appPreferences.edit().putInt(KEY_COLOR, Color.parseColor(appearance.color)).apply();
        }
    }
}
