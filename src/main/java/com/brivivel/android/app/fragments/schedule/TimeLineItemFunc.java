/*
 * Looks up the timeline item at each emitted position through TimeLineAdapter.getItem, as an
 * RxJava Func1 bound to one adapter.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;

final class TimeLineItemFunc implements rx.functions.Func1 {
    private final TimeLineAdapter adapter;

    private TimeLineItemFunc(TimeLineAdapter timeLineAdapter) {
        adapter = timeLineAdapter;
    }

    public static rx.functions.Func1 create(TimeLineAdapter timeLineAdapter) {
        return new TimeLineItemFunc(timeLineAdapter);
    }

    @Override
    public Object call(Object position) {
        // The position must be an Integer, or the cast throws ClassCastException, and this code
        // does no range check of its own before calling getItem.
        return adapter.getItem((Integer)position);
    }
}
