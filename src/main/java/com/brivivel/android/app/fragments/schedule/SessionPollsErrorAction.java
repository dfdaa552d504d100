/*
 * Passes each Throwable it receives to SessionPollsFragment.logLoadError, as one shared stateless
 * RxJava Action1 that holds no fragment reference.
 */
package com.brivivel.android.app.fragments.schedule;

final class SessionPollsErrorAction implements rx.functions.Action1 {
    private static final SessionPollsErrorAction INSTANCE = new SessionPollsErrorAction();

    private SessionPollsErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        SessionPollsFragment.logLoadError((Throwable)throwable);
    }
}
