package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.config.AppStageConfig;

final class DayStageConfigFunc implements rx.functions.Func1 {
    private final DayFragment fragment;
    private final String featureId;
    private final String dayId;

    private DayStageConfigFunc(DayFragment dayFragment, String featureId, String dayId) {
        fragment = dayFragment;
        this.featureId = featureId;
        this.dayId = dayId;
    }

    public static rx.functions.Func1 create(DayFragment dayFragment, String featureId, String dayId) {
        return new DayStageConfigFunc(dayFragment, featureId, dayId);
    }

    @Override
    public Object call(Object appStageConfig) {
        // featureId and dayId are both Strings, so swapping them in create compiles silently; they
        // reach the fragment in that order.
        return fragment.loadSessions(featureId, dayId, (AppStageConfig)appStageConfig);
    }
}
