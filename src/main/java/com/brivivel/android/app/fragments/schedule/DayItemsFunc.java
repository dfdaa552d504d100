/*
 * Maps each emitted Day to the value of its getSessions as an RxJava Func1, and one stateless
 * instance is shared by all callers.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Day;

final class DayItemsFunc implements rx.functions.Func1 {
    private static final DayItemsFunc INSTANCE = new DayItemsFunc();

    private DayItemsFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object day) {
        // The cast requires the stream to emit Day objects, and any other type throws
        // ClassCastException.
        return ((Day)day).getSessions();
    }
}
