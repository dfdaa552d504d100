package com.brivivel.android.app;

import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;

import com.brivivel.android.app.providers.BackendClient;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import backend.BackendStubServer;
import rx.Observable;

/**
 * Runs the backend stand-in in-process on a free loopback port for each test (fresh data from
 * the data directory) and points the app's backend setting at it.
 */
public class StubServerRule extends ExternalResource {

    private final String dataDir;
    /**
     * Public so that tests can read its URL.
     */
    public BackendStubServer server;

    public StubServerRule() {
        this("stubs/data");
    }

    /**
     * Starts at once: the activities a test builds in its fields after this rule already reach it
     * (the left menu of MainActivity loads its data when created).
     */
    public StubServerRule(String dataDir) {
        this.dataDir = dataDir;
        try {
            // Port 0 asks for a free port. Reading the data directory anew gives each test fresh
            // data.
            server = BackendStubServer.start(new File(dataDir), 0);
        } catch (IOException e) {
            // Wrapped in an unchecked exception so the rule can be created in a field initialiser.
            throw new IllegalStateException(e);
        }
        // commit writes synchronously, so the setting is in place before any activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(BackendClient.PREF_BACKEND_URL, server.url()).commit();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * What a pull on the layout does: its spinner shows and its listener is told.
     */
    public static void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // Reads the private listener field by reflection, which depends on that field name in the
        // support library.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is shown first, as in a real pull, and only then is the listener run.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * Subscribes and runs the main looper until the first value (at most 10 s); fails on an error
     * or an end without value.
     */
    public static <T> T await(Observable<T> observable) {
        List<Object> result = new ArrayList<>();
        // Values and errors land in the same list. first() turns an end without a value into a
        // NoSuchElementException, which arrives here as an error.
        observable.first().subscribe(result::add, result::add);
        long end = System.currentTimeMillis() + 10000;
        // Running the main looper lets deliveries posted to the main thread happen. The 2 ms
        // pauses give other threads time, for up to 10000 ms in all.
        while (result.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            LockSupport.parkNanos(2_000_000L);
        }
        if (result.isEmpty() || result.get(0) instanceof Throwable) {
            // On timeout the list is empty and the error has no cause; otherwise the Throwable
            // becomes the cause. A value that is itself a Throwable also counts as a failure.
            throw new AssertionError("no value", result.isEmpty() ? null : (Throwable) result.get(0));
        }
        // An unchecked cast to the caller's type.
        return (T) result.get(0);
    }
}
