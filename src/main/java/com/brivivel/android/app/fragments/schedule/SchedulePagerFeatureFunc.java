/*
 * Passes one fixed ScheduleFeature, together with each emitted page list, to
 * SchedulePagerFragment.pairWithPages as an RxJava Func1.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import java.util.ArrayList;

final class SchedulePagerFeatureFunc implements rx.functions.Func1 {
    private final ScheduleFeature feature;

    private SchedulePagerFeatureFunc(ScheduleFeature scheduleFeature) {
        feature = scheduleFeature;
    }

    public static rx.functions.Func1 create(ScheduleFeature scheduleFeature) {
        return new SchedulePagerFeatureFunc(scheduleFeature);
    }

    @Override
    public Object call(Object pages) {
        // The emitted value must be an ArrayList and not just any List, or this cast throws
        // ClassCastException.
        return SchedulePagerFragment.pairWithPages(feature, (ArrayList)pages);
    }
}
