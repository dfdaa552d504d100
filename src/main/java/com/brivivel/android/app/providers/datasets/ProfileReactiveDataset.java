/*
 * Supplies the signed-in user's profile as a reactive dataset.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.BackendClient;

import rx.Observable;

/**
 * The signed-in user's profile.
 */
public class ProfileReactiveDataset extends ReactiveDataset<Profile> {

    private final BackendClient client;

    public ProfileReactiveDataset(BackendClient client) {
        this.client = client;
    }

    @Override
    protected Observable<Profile> fetch() {
        // One Profile object from the profile path, relative to the backend base URL.
        return client.get("profile", Profile.class);
    }
}
