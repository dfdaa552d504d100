package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;

/**
 * Carries both the source and the key so each personal schedules response is handed over with the
 * same source and key.
 */
final class DayPersonalSchedulesFunc implements rx.functions.Func1 {
    private final rx.Observable source;
    private final String key;

    private DayPersonalSchedulesFunc(rx.Observable source2, String key2) {
        source = source2;
        key = key2;
    }

    public static rx.functions.Func1 create(rx.Observable source2, String key2) {
        return new DayPersonalSchedulesFunc(source2, key2);
    }

    @Override
    public Object call(Object personalSchedulesResponse) {
        return DayFragment.personalSessions(source, key, (PersonalSchedulesResponse)personalSchedulesResponse);
    }
}
