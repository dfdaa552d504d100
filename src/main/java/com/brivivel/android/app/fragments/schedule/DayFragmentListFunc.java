/*
 * Maps a list of sessions through DayFragment.unpersonalizedPair as an RxJava Func1, and one
 * stateless instance can be shared by every subscription.
 */
package com.brivivel.android.app.fragments.schedule;

import java.util.List;

final class DayFragmentListFunc implements rx.functions.Func1 {
    private static final DayFragmentListFunc INSTANCE = new DayFragmentListFunc();

    private DayFragmentListFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object sessions) {
        return DayFragment.unpersonalizedPair((List)sessions);
    }
}
