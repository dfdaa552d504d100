/*
 * Maps a Day to the result of MyScheduleFragment.daySessions as one shared stateless RxJava Func1,
 * unlike DayItemsFunc, which calls Day.getSessions directly.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Day;

final class MyScheduleDayFunc implements rx.functions.Func1 {
    private static final MyScheduleDayFunc INSTANCE = new MyScheduleDayFunc();

    private MyScheduleDayFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object day) {
        return MyScheduleFragment.daySessions((Day)day);
    }
}
