/*
 * Rx action bound to one LikesListFragment that casts each emitted value to Attendee and passes it
 * to showMyProfile, not to showAttendee as its sibling action does.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.attendee.Attendee;

final class LikesAttendeeSelectAction implements rx.functions.Action1 {
    private final LikesListFragment fragment;

    private LikesAttendeeSelectAction(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LikesListFragment fragment) {
        return new LikesAttendeeSelectAction(fragment);
    }

    @Override
    public void call(Object attendee) {
        fragment.showMyProfile((Attendee) attendee);
    }
}
