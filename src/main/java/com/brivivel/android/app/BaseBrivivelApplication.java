/*
 * Keeps a stage component per appId/eventId pair, so that every activity of one stage gets the
 * same component from getOrCreateAppStageComponent until clearAppStage empties its store and drops
 * it. Both methods lock the application object, so the lookup and insert cannot run at the same
 * time as a clear.
 */
package com.brivivel.android.app;

import android.app.Application;
import android.content.Context;

import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.dagger.components.DefaultAppStageComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one component per app stage: the app itself (no event id) and each event opened in it.
 */
public class BaseBrivivelApplication extends Application {

    /**
     * Keyed by "appId/eventId"; a null eventId turns into the text "null", so the app's own stage
     * for "a1" is stored under "a1/null".
     */
    private final Map<String, AppStageComponent> components = new HashMap<>();

    public static BaseBrivivelApplication getApp(Context context) {
        return (BaseBrivivelApplication) context.getApplicationContext();
    }

    /**
     * Creates the component on first request and returns the same instance on every later call
     * with the same pair.
     */
    public synchronized AppStageComponent getOrCreateAppStageComponent(String appId, String eventId) {
        String key = appId + "/" + eventId;
        AppStageComponent component = components.get(key);
        if (component == null) {
            component = new DefaultAppStageComponent(this, appId, eventId);
            components.put(key, component);
        }
        return component;
    }

    /**
     * Forgets what the app keeps of the user in the stage: its objects (the profile and lists
     * loaded) and its store (saved config, briefcases). The stage is built anew when next asked for.
     */
    public synchronized void clearAppStage(String appId, String eventId) {
        ((DefaultAppStageComponent) getOrCreateAppStageComponent(appId, eventId)).stageStore.edit().clear().commit();
        // Uses the same key as getOrCreateAppStageComponent, so this removes the component whose
        // store the line above cleared.
        components.remove(appId + "/" + eventId);
    }
}
