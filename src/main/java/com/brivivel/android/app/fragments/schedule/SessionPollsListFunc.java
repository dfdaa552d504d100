/*
 * Maps a PollsListResponse to the result of SessionPollsFragment.sortedPolls as one shared
 * stateless RxJava Func1, and since that method is static, no fragment instance is held.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.PollsListResponse;

final class SessionPollsListFunc implements rx.functions.Func1 {
    private static final SessionPollsListFunc INSTANCE = new SessionPollsListFunc();

    private SessionPollsListFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object response) {
        return SessionPollsFragment.sortedPolls((PollsListResponse)response);
    }
}
