package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.config.AppStageConfig;

/**
 * Turns each config into the stream of its feature sections for the query, through
 * AddTagFragment.buildFeatureObservable.
 */
final class ConfigFeaturesFunction implements rx.functions.Func1 {
    private final AddTagFragment arg$1;
    private final BaseAppActivity arg$2;
    private final String arg$3;

    private ConfigFeaturesFunction(AddTagFragment fragment, BaseAppActivity activity, String query) {
        this.arg$1 = fragment;
        this.arg$2 = activity;
        this.arg$3 = query;
    }

    public static rx.functions.Func1 create(AddTagFragment fragment, BaseAppActivity activity, String query) {
        return new ConfigFeaturesFunction(fragment, activity, query);
    }

    @Override
    public Object call(Object appStageConfig) {
        return this.arg$1.buildFeatureObservable(this.arg$2, this.arg$3, (AppStageConfig) appStageConfig);
    }
}
