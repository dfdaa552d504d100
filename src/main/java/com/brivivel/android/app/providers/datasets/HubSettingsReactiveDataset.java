/*
 * Supplies the hub's settings to the reactive dataset machinery, fetched on the first read and on
 * each update.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.BackendClient;

import rx.Observable;

/**
 * The settings of the app's hub.
 */
public class HubSettingsReactiveDataset extends ReactiveDataset<HubSettings> {

    private final BackendClient client;

    public HubSettingsReactiveDataset(BackendClient client) {
        this.client = client;
    }

    @Override
    protected Observable<HubSettings> fetch() {
        // Read as one HubSettings object from the hub-settings path.
        return client.get("hub-settings", HubSettings.class);
    }
}
