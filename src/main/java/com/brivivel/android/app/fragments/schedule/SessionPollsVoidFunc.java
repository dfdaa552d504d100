/*
 * Passes each Void refresh signal to reloadPolls on one SessionPollsFragment and returns its
 * result, as an RxJava Func1.
 */
package com.brivivel.android.app.fragments.schedule;

final class SessionPollsVoidFunc implements rx.functions.Func1 {
    private final SessionPollsFragment fragment;

    private SessionPollsVoidFunc(SessionPollsFragment sessionPollsFragment) {
        fragment = sessionPollsFragment;
    }

    public static rx.functions.Func1 create(SessionPollsFragment sessionPollsFragment) {
        return new SessionPollsVoidFunc(sessionPollsFragment);
    }

    @Override
    public Object call(Object refresh) {
        // A Void reference can only be null, so the argument carries no data, and what matters is
        // only that the call arrives.
        return fragment.reloadPolls((Void)refresh);
    }
}
