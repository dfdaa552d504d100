package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;

/**
 * Bound to one adapter at creation, so every Integer argument is looked up in that adapter.
 */
final class TimeLineItemFunc implements rx.c.f_2 {
    private final TimeLineAdapter adapter;

    private TimeLineItemFunc(TimeLineAdapter timeLineAdapter) {
        adapter = timeLineAdapter;
    }

    public static rx.c.f_2 create(TimeLineAdapter timeLineAdapter) {
        return new TimeLineItemFunc(timeLineAdapter);
    }

    @Override
    public Object call(Object arg0) {
        return adapter.getItem((Integer)arg0);
    }
}
