package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;

/**
 * Paired with MyScheduleBriefcaseIdsFunc; both take a ScheduleBriefcase but forward to different
 * static methods.
 */
final class MyScheduleBriefcaseFunc implements rx.c.f_2 {
    private static final MyScheduleBriefcaseFunc INSTANCE = new MyScheduleBriefcaseFunc();

    private MyScheduleBriefcaseFunc() {
    }

    public static rx.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object scheduleBriefcase) {
        return MyScheduleFragment._lambda$null$1((ScheduleBriefcase)scheduleBriefcase);
    }
}
