/*
 * Supplies the user's personal schedules as one response object, fetched on the first read and on
 * each update.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.providers.BackendClient;

import rx.Observable;

/**
 * The session ids of the user's personal schedules, by personalized schedule feature.
 */
public class PersonalSchedulesDataset extends ReactiveDataset<PersonalSchedulesResponse> {

    private final BackendClient client;

    public PersonalSchedulesDataset(BackendClient client) {
        this.client = client;
    }

    @Override
    protected Observable<PersonalSchedulesResponse> fetch() {
        // One JSON object from the personal-schedules path, read whole into a
        // PersonalSchedulesResponse.
        return client.get("personal-schedules", PersonalSchedulesResponse.class);
    }
}
