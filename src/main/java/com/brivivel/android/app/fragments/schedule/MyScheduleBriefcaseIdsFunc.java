/*
 * Maps a single ScheduleBriefcase to the value of MyScheduleFragment.itemIdOf as one shared
 * stateless RxJava Func1, whereas MyScheduleListFunc passes whole lists to briefcaseIds.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;

final class MyScheduleBriefcaseIdsFunc implements rx.functions.Func1 {
    private static final MyScheduleBriefcaseIdsFunc INSTANCE = new MyScheduleBriefcaseIdsFunc();

    private MyScheduleBriefcaseIdsFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object scheduleBriefcase) {
        return MyScheduleFragment.itemIdOf((ScheduleBriefcase)scheduleBriefcase);
    }
}
