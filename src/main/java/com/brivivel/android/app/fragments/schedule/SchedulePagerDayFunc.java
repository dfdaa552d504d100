package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Day;

import java.util.ArrayList;

final class SchedulePagerDayFunc implements rx.functions.Func1 {
    /**
     * The list is kept by reference, so every Day is passed the same ArrayList object.
     */
    private final ArrayList list;

    private SchedulePagerDayFunc(ArrayList list2) {
        list = list2;
    }

    public static rx.functions.Func1 create(ArrayList list2) {
        return new SchedulePagerDayFunc(list2);
    }

    @Override
    public Object call(Object day) {
        return SchedulePagerFragment.addPage(list, (Day)day);
    }
}
