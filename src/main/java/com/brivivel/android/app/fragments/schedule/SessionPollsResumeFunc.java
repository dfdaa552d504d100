package com.brivivel.android.app.fragments.schedule;

/**
 * Takes no input; every call delegates to the one fragment given at creation.
 */
final class SessionPollsResumeFunc implements rx.c.e_2 {
    private final SessionPollsFragment fragment;

    private SessionPollsResumeFunc(SessionPollsFragment sessionPollsFragment) {
        fragment = sessionPollsFragment;
    }

    public static rx.c.e_2 create(SessionPollsFragment sessionPollsfragment) {
        return new SessionPollsResumeFunc(sessionPollsfragment);
    }

    @Override
    public Object call() {
        return fragment._lambda$onResume$7();
    }
}
