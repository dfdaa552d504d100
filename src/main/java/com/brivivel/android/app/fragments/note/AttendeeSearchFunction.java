package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.attendee.Attendee;

/**
 * Each instance is fixed to one search string, which is passed with every attendee to
 * AddTagFragment.attendeeSearchItem.
 */
final class AttendeeSearchFunction implements rx.c.f_2 {

    public static rx.c.f_2 create(String search) {
        return new AttendeeSearchFunction(search);
    }

    private final String search;

    private AttendeeSearchFunction(String search) {
        this.search = search;
    }

    @Override
    public Object call(Object attendee) {
        return AddTagFragment.attendeeSearchItem(search, (Attendee) attendee);
    }
}
