package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

final class QuickPollTimeStampFunc implements rx.c.f_2 {
    private static final QuickPollTimeStampFunc INSTANCE = new QuickPollTimeStampFunc();

    private QuickPollTimeStampFunc() {
    }

    public static rx.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object arg0) {
        // An argument other than a QuickPollTimeLineItem fails the cast with ClassCastException;
        // null throws NullPointerException.
        return ((QuickPollTimeLineItem)arg0).getTimeStamp();
    }
}
