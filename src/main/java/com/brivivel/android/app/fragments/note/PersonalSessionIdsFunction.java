/*
 * A stream mapping step that turns a personal schedules response into session ids. It calls the
 * static AddTagFragment.personalSessionIds with the schedule feature fixed at creation.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;

/**
 * Maps the personal schedules to the ids of this schedule's sessions (AddTagFragment.personalSessionIds).
 */
final class PersonalSessionIdsFunction implements rx.functions.Func1 {
    private final ScheduleFeature scheduleFeature;

    private PersonalSessionIdsFunction(ScheduleFeature scheduleFeature) {
        this.scheduleFeature = scheduleFeature;
    }

    public static rx.functions.Func1 create(ScheduleFeature scheduleFeature) {
        return new PersonalSessionIdsFunction(scheduleFeature);
    }

    @Override
    public Object call(Object response) {
        // This is a static call, so no fragment instance is needed. A value that is not a
        // PersonalSchedulesResponse fails the cast.
        return AddTagFragment.personalSessionIds(this.scheduleFeature, (PersonalSchedulesResponse) response);
    }
}
