/*
 * Supplies the user's badge to the reactive dataset machinery.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.providers.BackendClient;

import rx.Observable;

/**
 * The user's badge.
 */
public class BadgeReactiveDataset extends ReactiveDataset<Badge> {

    private final BackendClient client;

    public BadgeReactiveDataset(BackendClient client) {
        this.client = client;
    }

    @Override
    protected Observable<Badge> fetch() {
        // Read as a single Badge object from the badge path, relative to the backend base URL.
        return client.get("badge", Badge.class);
    }
}
