/*
 * Hands each list emitted by an Observable to MyScheduleFragment.showList as an RxJava Action1.
 */
package com.brivivel.android.app.fragments.schedule;

import java.util.List;

final class MyScheduleListAction implements rx.functions.Action1 {
    /**
     * This is a strong reference, so the fragment stays reachable for as long as this action is
     * held, for example by a live subscription.
     */
    private final MyScheduleFragment fragment;

    private MyScheduleListAction(MyScheduleFragment myScheduleFragment) {
        fragment = myScheduleFragment;
    }

    public static rx.functions.Action1 create(MyScheduleFragment myScheduleFragment) {
        return new MyScheduleListAction(myScheduleFragment);
    }

    @Override
    public void call(Object sessions) {
        fragment.showList((List)sessions);
    }
}
