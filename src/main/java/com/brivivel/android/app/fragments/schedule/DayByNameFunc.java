package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Day;

/**
 * The day id is fixed at creation; filtering by another day requires a new instance.
 */
final class DayByNameFunc implements rx.functions.Func1 {
    private final String dayId;

    private DayByNameFunc(String dayId) {
        this.dayId = dayId;
    }

    public static rx.functions.Func1 create(String dayId) {
        return new DayByNameFunc(dayId);
    }

    @Override
    public Object call(Object day) {
        return DayFragment.matchesDayId(dayId, (Day)day);
    }
}
