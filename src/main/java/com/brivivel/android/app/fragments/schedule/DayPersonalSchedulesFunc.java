package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;

/**
 * Carries both the source and the feature id so each personal schedules response is handed over
 * with the same source and feature id.
 */
final class DayPersonalSchedulesFunc implements rx.functions.Func1 {
    private final rx.Observable source;
    private final String featureId;

    private DayPersonalSchedulesFunc(rx.Observable source, String featureId) {
        this.source = source;
        this.featureId = featureId;
    }

    public static rx.functions.Func1 create(rx.Observable source, String featureId) {
        return new DayPersonalSchedulesFunc(source, featureId);
    }

    @Override
    public Object call(Object personalSchedulesResponse) {
        return DayFragment.personalSessions(source, featureId, (PersonalSchedulesResponse)personalSchedulesResponse);
    }
}
