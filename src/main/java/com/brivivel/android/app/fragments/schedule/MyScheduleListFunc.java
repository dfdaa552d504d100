/*
 * Passes a list of briefcases to MyScheduleFragment.briefcaseIds and returns its result, as one
 * shared stateless RxJava Func1 that takes the whole list rather than one item.
 */
package com.brivivel.android.app.fragments.schedule;

import java.util.List;

final class MyScheduleListFunc implements rx.functions.Func1 {
    private static final MyScheduleListFunc INSTANCE = new MyScheduleListFunc();

    private MyScheduleListFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object briefcases) {
        return MyScheduleFragment.briefcaseIds((List)briefcases);
    }
}
