package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Day;

/**
 * The name is fixed at creation; filtering by another name requires a new instance.
 */
final class DayByNameFunc implements rx.functions.Func1 {
    private final String name;

    private DayByNameFunc(String name2) {
        name = name2;
    }

    public static rx.functions.Func1 create(String name2) {
        return new DayByNameFunc(name2);
    }

    @Override
    public Object call(Object day) {
        return DayFragment.matchesDayId(name, (Day)day);
    }
}
