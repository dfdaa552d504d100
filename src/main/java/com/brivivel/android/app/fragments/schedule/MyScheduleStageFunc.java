/*
 * Passes a set of ids and an AppStageConfig, together with one fixed feature id, to
 * MyScheduleFragment.sessionsForFeature as an RxJava Func2 that combines two values.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.config.AppStageConfig;

import java.util.Set;

final class MyScheduleStageFunc implements rx.functions.Func2 {
    private final String featureId;

    private MyScheduleStageFunc(String featureId) {
        this.featureId = featureId;
    }

    public static rx.functions.Func2 create(String featureId) {
        return new MyScheduleStageFunc(featureId);
    }

    @Override
    public Object call(Object ids, Object appStageConfig) {
        // The first argument must be a Set and the second an AppStageConfig, and passing them the
        // other way round throws ClassCastException.
        return MyScheduleFragment.sessionsForFeature(featureId, (Set)ids, (AppStageConfig)appStageConfig);
    }
}
