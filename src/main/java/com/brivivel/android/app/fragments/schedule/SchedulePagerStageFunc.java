/*
 * Maps an AppStageConfig to the result of featureDays on one SchedulePagerFragment as an RxJava
 * Func1, and because featureDays is an instance method, the result can depend on that fragment's
 * state.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.config.AppStageConfig;

final class SchedulePagerStageFunc implements rx.functions.Func1 {
    private final SchedulePagerFragment fragment;

    private SchedulePagerStageFunc(SchedulePagerFragment schedulePagerFragment) {
        fragment = schedulePagerFragment;
    }

    public static rx.functions.Func1 create(SchedulePagerFragment schedulePagerFragment) {
        return new SchedulePagerStageFunc(schedulePagerFragment);
    }

    @Override
    public Object call(Object config) {
        return fragment.featureDays((AppStageConfig)config);
    }
}
