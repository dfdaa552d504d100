/*
 * Bridges the attendee adapter's Action1 click callback to SearchEngine.onAttendeeClick, which
 * reports it with a null section title; the raw argument must be an Attendee or the cast throws.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Action1;

final class AttendeeClickListener implements Action1 {

    private final SearchEngine engine;

    private AttendeeClickListener(SearchEngine searchEngine) {
        this.engine = searchEngine;
    }

    public static Action1 create(SearchEngine searchEngine) {
        return new AttendeeClickListener(searchEngine);
    }

    @Override
    public void call(Object attendee) {
        engine.onAttendeeClick((Attendee) attendee);
    }
}
