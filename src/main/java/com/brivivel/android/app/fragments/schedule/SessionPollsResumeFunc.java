/*
 * Wraps SessionPollsFragment.loadEachPoll in an RxJava Func0, so the loading work runs each time
 * call is invoked rather than when the Func0 is created.
 */
package com.brivivel.android.app.fragments.schedule;

final class SessionPollsResumeFunc implements rx.functions.Func0 {
    private final SessionPollsFragment fragment;

    private SessionPollsResumeFunc(SessionPollsFragment sessionPollsFragment) {
        fragment = sessionPollsFragment;
    }

    public static rx.functions.Func0 create(SessionPollsFragment sessionPollsFragment) {
        return new SessionPollsResumeFunc(sessionPollsFragment);
    }

    @Override
    public Object call() {
        return fragment.loadEachPoll();
    }
}
