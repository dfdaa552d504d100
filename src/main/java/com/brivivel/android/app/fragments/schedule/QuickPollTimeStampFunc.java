/*
 * Returns the value of getTimeStamp for each QuickPollTimeLineItem, as one shared stateless RxJava
 * Func1.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

final class QuickPollTimeStampFunc implements rx.functions.Func1 {
    private static final QuickPollTimeStampFunc INSTANCE = new QuickPollTimeStampFunc();

    private QuickPollTimeStampFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object poll) {
        return ((QuickPollTimeLineItem)poll).getTimeStamp();
    }
}
