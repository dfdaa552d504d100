package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.items.Session;

/**
 * Captures the response and feature id once, so every Session tested sees the same response
 * object; a newer response needs a new instance.
 */
final class DaySessionFilterFunc implements rx.functions.Func1 {
    private final PersonalSchedulesResponse response;
    private final String featureId;

    private DaySessionFilterFunc(PersonalSchedulesResponse personalSchedulesResponse, String featureId) {
        response = personalSchedulesResponse;
        this.featureId = featureId;
    }

    public static rx.functions.Func1 create(PersonalSchedulesResponse personalSchedulesResponse, String featureId) {
        return new DaySessionFilterFunc(personalSchedulesResponse, featureId);
    }

    @Override
    public Object call(Object session) {
        return DayFragment.containsSession(response, featureId, (Session)session);
    }
}
