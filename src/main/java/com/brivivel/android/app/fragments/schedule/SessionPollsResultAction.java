/*
 * Passes each rx.Notification, which may carry a value, an error or completion, to
 * SessionPollsFragment.onPollsReloaded, as an RxJava Action1 bound to one fragment.
 */
package com.brivivel.android.app.fragments.schedule;

final class SessionPollsResultAction implements rx.functions.Action1 {
    private final SessionPollsFragment fragment;

    private SessionPollsResultAction(SessionPollsFragment sessionPollsFragment) {
        fragment = sessionPollsFragment;
    }

    public static rx.functions.Action1 create(SessionPollsFragment sessionPollsFragment) {
        return new SessionPollsResultAction(sessionPollsFragment);
    }

    @Override
    public void call(Object notification) {
        fragment.onPollsReloaded((rx.Notification)notification);
    }
}
