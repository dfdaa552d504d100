/*
 * Passes each ScheduleBriefcase to MyScheduleFragment.isNotHidden and returns its result, as one
 * shared stateless RxJava Func1 that holds no fragment instance.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;

final class MyScheduleBriefcaseFunc implements rx.functions.Func1 {
    private static final MyScheduleBriefcaseFunc INSTANCE = new MyScheduleBriefcaseFunc();

    private MyScheduleBriefcaseFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object scheduleBriefcase) {
        // The stream must emit ScheduleBriefcase objects, or this cast throws ClassCastException.
        return MyScheduleFragment.isNotHidden((ScheduleBriefcase)scheduleBriefcase);
    }
}
