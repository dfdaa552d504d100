package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.config.AppStageConfig;

final class DayStageConfigFunc implements rx.functions.Func1 {
    private final DayFragment fragment;
    private final String first;
    private final String second;

    private DayStageConfigFunc(DayFragment dayFragment, String first2, String second2) {
        fragment = dayFragment;
        first = first2;
        second = second2;
    }

    public static rx.functions.Func1 create(DayFragment dayFragment, String first2, String second2) {
        return new DayStageConfigFunc(dayFragment, first2, second2);
    }

    @Override
    public Object call(Object appStageConfig) {
        // first and second are both Strings, so swapping them in create compiles silently; they
        // reach the fragment in that order.
        return fragment.loadSessions(first, second, (AppStageConfig)appStageConfig);
    }
}
