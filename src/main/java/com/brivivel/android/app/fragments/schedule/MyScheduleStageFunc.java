package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.config.AppStageConfig;

import java.util.Set;

final class MyScheduleStageFunc implements rx.c.g_2 {
    private final String key;

    private MyScheduleStageFunc(String key2) {
        key = key2;
    }

    public static rx.c.g_2 create(String key2) {
        return new MyScheduleStageFunc(key2);
    }

    @Override
    public Object a(Object set, Object appStageConfig) {
        return MyScheduleFragment._lambda$onViewCreated$6(key, (Set)set, (AppStageConfig)appStageConfig);
    }
}
