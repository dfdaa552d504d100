/*
 * Tests each Session against a fixed set of ids through MyScheduleFragment.containsId, as an
 * RxJava Func1.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Session;

import java.util.Set;

final class MyScheduleSessionFilterFunc implements rx.functions.Func1 {
    /**
     * The set is stored by reference and not copied, so any later change the caller makes to it is
     * seen by the calls that follow.
     */
    private final Set ids;

    private MyScheduleSessionFilterFunc(Set ids) {
        this.ids = ids;
    }

    public static rx.functions.Func1 create(Set ids) {
        return new MyScheduleSessionFilterFunc(ids);
    }

    @Override
    public Object call(Object session) {
        return MyScheduleFragment.containsId(ids, (Session)session);
    }
}
