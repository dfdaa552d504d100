package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;

/**
 * Wraps the DayFragment.isPersonalized check for one ScheduleFeature in an RxJava Func0, so the
 * check runs each time call is invoked rather than once when the Func0 is created.
 */
final class DayScheduleFeatureFunc implements rx.functions.Func0 {
    private final ScheduleFeature feature;

    private DayScheduleFeatureFunc(ScheduleFeature scheduleFeature) {
        feature = scheduleFeature;
    }

    public static rx.functions.Func0 create(ScheduleFeature scheduleFeature) {
        return new DayScheduleFeatureFunc(scheduleFeature);
    }

    @Override
    public Object call() {
        return DayFragment.isPersonalized(feature);
    }
}
