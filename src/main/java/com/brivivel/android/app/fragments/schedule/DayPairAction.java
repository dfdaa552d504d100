/*
 * Passes each emitted support-library Pair to DayFragment.showSessions as an RxJava Action1, and
 * keeps a strong reference to that one fragment for as long as the action lives.
 */
package com.brivivel.android.app.fragments.schedule;

final class DayPairAction implements rx.functions.Action1 {
    private final DayFragment fragment;

    private DayPairAction(DayFragment dayFragment) {
        fragment = dayFragment;
    }

    public static rx.functions.Action1 create(DayFragment dayFragment) {
        return new DayPairAction(dayFragment);
    }

    @Override
    public void call(Object pair) {
        fragment.showSessions((android.support.v4.util.Pair)pair);
    }
}
