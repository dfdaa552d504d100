package com.brivivel.android.app.fragments.schedule;

final class SessionPollsErrorAction implements rx.c.b_2 {
    private static final SessionPollsErrorAction INSTANCE = new SessionPollsErrorAction();

    private SessionPollsErrorAction() {
    }

    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object arg0) {
        // Non-Throwable arguments fail the cast; errors go to a static handler.
        SessionPollsFragment._lambda$onResume$9((Throwable)arg0);
    }
}
