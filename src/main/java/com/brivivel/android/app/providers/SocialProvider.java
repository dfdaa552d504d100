/*
 * Sends the user's event actions to the backend as lazy requests.
 */
package com.brivivel.android.app.providers;

import rx.Observable;

/**
 * The user's actions on their events at the backend.
 */
public class SocialProvider {

    private final BackendClient client;

    public SocialProvider(BackendClient client) {
        this.client = client;
    }

    /**
     * Leaves the event: it is no longer one of the user's events. Emits the event's id.
     */
    public Observable<String> checkout(String eventId) {
        // A null body posts no content. The reply must be a JSON string, and nothing is sent until
        // the result is subscribed.
        return client.post("events/" + eventId + "/checkout", null, String.class);
    }
}
