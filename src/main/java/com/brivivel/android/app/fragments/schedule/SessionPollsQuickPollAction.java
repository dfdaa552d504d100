/*
 * Hands each QuickPollTimeLineItem to putPoll on one SessionPollsFragment, as an RxJava Action1.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

final class SessionPollsQuickPollAction implements rx.functions.Action1 {
    private final SessionPollsFragment fragment;

    private SessionPollsQuickPollAction(SessionPollsFragment sessionPollsFragment) {
        fragment = sessionPollsFragment;
    }

    public static rx.functions.Action1 create(SessionPollsFragment sessionPollsFragment) {
        return new SessionPollsQuickPollAction(sessionPollsFragment);
    }

    @Override
    public void call(Object poll) {
        // Every call goes to the fragment bound at creation, and the action keeps no other state,
        // so all effects of the call happen inside putPoll.
        fragment.putPoll((QuickPollTimeLineItem)poll);
    }
}
