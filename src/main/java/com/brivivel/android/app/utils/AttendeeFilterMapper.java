/*
 * Adapts an untyped Rx map step to SearchEngine.filterAttendees, with the query fixed at creation;
 * the input is cast to a Pair, such as the one AttendeesSettingsPairFactory builds.
 */
package com.brivivel.android.app.utils;

import android.util.Pair;

import rx.functions.Func1;

/**
 * Filters the attendees of an (attendees, hub settings) pair by the fixed query.
 */
final class AttendeeFilterMapper implements Func1 {

    private final String query;

    private AttendeeFilterMapper(String query) {
        this.query = query;
    }

    public static Func1 create(String query) {
        return new AttendeeFilterMapper(query);
    }

    @Override
    public Object call(Object attendeesAndSettings) {
        return SearchEngine.filterAttendees(query, (Pair) attendeesAndSettings);
    }
}
