package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.attendee.Attendee;

/**
 * Each instance is fixed to one search string, which is passed with every attendee to
 * AddTagFragment.matchesAttendee.
 */
final class AttendeeSearchFunction implements rx.functions.Func1 {

    public static rx.functions.Func1 create(String search) {
        return new AttendeeSearchFunction(search);
    }

    private final String search;

    private AttendeeSearchFunction(String search) {
        this.search = search;
    }

    @Override
    public Object call(Object attendee) {
        return AddTagFragment.matchesAttendee(search, (Attendee) attendee);
    }
}
