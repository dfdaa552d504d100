/*
 * Supplies the signed-in user's own attendee record as a reactive dataset.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.providers.BackendClient;

import rx.Observable;

/**
 * The user's own attendee.
 */
public class MyAttendeeDataset extends ReactiveDataset<Attendee> {

    private final BackendClient client;

    public MyAttendeeDataset(BackendClient client) {
        this.client = client;
    }

    @Override
    protected Observable<Attendee> fetch() {
        // The attendees/me path returns one Attendee, not the list the facade reads from
        // attendees.
        return client.get("attendees/me", Attendee.class);
    }
}
