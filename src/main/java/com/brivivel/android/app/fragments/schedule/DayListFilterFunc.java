/*
 * Maps a list of sessions through DayFragment.personalizedPair as an RxJava Func1, the counterpart
 * of DayFragmentListFunc, and one stateless instance is shared.
 */
package com.brivivel.android.app.fragments.schedule;

import java.util.List;

final class DayListFilterFunc implements rx.functions.Func1 {
    private static final DayListFilterFunc INSTANCE = new DayListFilterFunc();

    private DayListFilterFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object sessions) {
        return DayFragment.personalizedPair((List)sessions);
    }
}
