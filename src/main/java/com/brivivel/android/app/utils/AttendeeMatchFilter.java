/*
 * Predicate used by SearchEngine.filterAttendees to keep the attendees that match one query under
 * one HubSettings; each call delegates to matchesAttendee and returns its Boolean as the raw Func1
 * result that Observable.filter reads.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;

import rx.functions.Func1;

final class AttendeeMatchFilter implements Func1 {

    private final HubSettings settings;
    private final String query;

    private AttendeeMatchFilter(HubSettings hubSettings, String query) {
        this.settings = hubSettings;
        this.query = query;
    }

    public static Func1 create(HubSettings hubSettings, String query) {
        return new AttendeeMatchFilter(hubSettings, query);
    }

    @Override
    public Object call(Object attendee) {
        return SearchEngine.matchesAttendee(settings, query, (Attendee) attendee);
    }
}
