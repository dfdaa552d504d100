/*
 * Wraps the static AddTagFragment.isPersonalized as a Func0 over one fixed schedule, so the check
 * runs only when call is made.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;

/**
 * Reads the schedule's personalized flag (AddTagFragment.isPersonalized), for Utils.nullSafe.
 */
final class IsPersonalizedFunction implements rx.functions.Func0 {
    private final ScheduleFeature scheduleFeature;

    private IsPersonalizedFunction(ScheduleFeature scheduleFeature) {
        this.scheduleFeature = scheduleFeature;
    }

    public static rx.functions.Func0 create(ScheduleFeature scheduleFeature) {
        return new IsPersonalizedFunction(scheduleFeature);
    }

    @Override
    public Object call() {
        return AddTagFragment.isPersonalized(this.scheduleFeature);
    }
}
