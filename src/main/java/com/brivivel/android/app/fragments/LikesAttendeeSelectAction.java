package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.attendee.Attendee;

/**
 * Kept apart from the other attendee action because it routes to a different fragment handler.
 */
final class LikesAttendeeSelectAction implements rx.c.b_2 {
    private final LikesListFragment fragment;

    private LikesAttendeeSelectAction(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(LikesListFragment fragment) {
        return new LikesAttendeeSelectAction(fragment);
    }

    @Override
    public void call(Object obj) {
        fragment._lambda$onOptionsItemSelected$19((Attendee) obj);
    }
}
