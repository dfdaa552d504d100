/*
 * Turns each BaseSocialContentAdapter$UpdateRequest into the value returned by
 * SessionPollsFragment.toRefresh, as one shared stateless RxJava Func1.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter$UpdateRequest;

final class SessionPollsUpdateFunc implements rx.functions.Func1 {
    private static final SessionPollsUpdateFunc INSTANCE = new SessionPollsUpdateFunc();

    private SessionPollsUpdateFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object request) {
        // The stream must emit UpdateRequest objects, or this cast throws ClassCastException.
        return SessionPollsFragment.toRefresh((BaseSocialContentAdapter$UpdateRequest)request);
    }
}
