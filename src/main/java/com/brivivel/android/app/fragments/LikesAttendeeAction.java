/*
 * Rx action bound to one LikesListFragment that casts each emitted value to Attendee and shows it
 * through showAttendee. A value of another type throws ClassCastException.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.attendee.Attendee;

final class LikesAttendeeAction implements rx.functions.Action1 {
    private final LikesListFragment fragment;

    private LikesAttendeeAction(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LikesListFragment fragment) {
        return new LikesAttendeeAction(fragment);
    }

    @Override
    public void call(Object attendee) {
        fragment.showAttendee((Attendee) attendee);
    }
}
