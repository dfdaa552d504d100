package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.items.Session;

/**
 * Captures the response and key once, so every Session tested sees the same response object; a
 * newer response needs a new instance.
 */
final class DaySessionFilterFunc implements rx.functions.Func1 {
    private final PersonalSchedulesResponse response;
    private final String key;

    private DaySessionFilterFunc(PersonalSchedulesResponse personalSchedulesResponse, String key2) {
        response = personalSchedulesResponse;
        key = key2;
    }

    public static rx.functions.Func1 create(PersonalSchedulesResponse personalSchedulesResponse, String key2) {
        return new DaySessionFilterFunc(personalSchedulesResponse, key2);
    }

    @Override
    public Object call(Object session) {
        return DayFragment.containsSession(response, key, (Session)session);
    }
}
