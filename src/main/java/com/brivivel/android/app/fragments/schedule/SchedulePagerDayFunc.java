/*
 * Passes each Day, together with one page list fixed at creation, to SchedulePagerFragment.addPage
 * as an RxJava Func1.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Day;

import java.util.ArrayList;

final class SchedulePagerDayFunc implements rx.functions.Func1 {
    /**
     * The list is kept by reference, so every call works on the same ArrayList the caller gave to
     * create, and two streams that use one instance share that list.
     */
    private final ArrayList pages;

    private SchedulePagerDayFunc(ArrayList pages) {
        this.pages = pages;
    }

    public static rx.functions.Func1 create(ArrayList pages) {
        return new SchedulePagerDayFunc(pages);
    }

    @Override
    public Object call(Object day) {
        return SchedulePagerFragment.addPage(pages, (Day)day);
    }
}
