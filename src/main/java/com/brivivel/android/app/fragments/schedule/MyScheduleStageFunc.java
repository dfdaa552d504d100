package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.config.AppStageConfig;

import java.util.Set;

final class MyScheduleStageFunc implements rx.functions.Func2 {
    private final String key;

    private MyScheduleStageFunc(String key2) {
        key = key2;
    }

    public static rx.functions.Func2 create(String key2) {
        return new MyScheduleStageFunc(key2);
    }

    @Override
    public Object call(Object set, Object appStageConfig) {
        return MyScheduleFragment.sessionsForFeature(key, (Set)set, (AppStageConfig)appStageConfig);
    }
}
