/*
 * Passes one fixed ScheduleFeature, together with each emitted list of days, to
 * SchedulePagerFragment.pairWithDays as an RxJava Func1.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import java.util.List;

final class SchedulePagerFeatureListFunc implements rx.functions.Func1 {
    private final ScheduleFeature feature;

    private SchedulePagerFeatureListFunc(ScheduleFeature scheduleFeature) {
        feature = scheduleFeature;
    }

    public static rx.functions.Func1 create(ScheduleFeature scheduleFeature) {
        return new SchedulePagerFeatureListFunc(scheduleFeature);
    }

    @Override
    public Object call(Object days) {
        // Unlike SchedulePagerFeatureFunc, this accepts any List implementation, because the cast
        // is to List rather than ArrayList.
        return SchedulePagerFragment.pairWithDays(feature, (List)days);
    }
}
