/*
 * Wraps AddTagFragment.buildFeatureObservable as an untyped Func1. The fragment, activity and
 * search query are fixed when it is created, so a stream of configs can be mapped with one
 * instance.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.config.AppStageConfig;

/**
 * Turns each config into the stream of its feature sections for the query, through
 * AddTagFragment.buildFeatureObservable.
 */
final class ConfigFeaturesFunction implements rx.functions.Func1 {
    private final AddTagFragment fragment;
    private final BaseAppActivity activity;
    private final String query;

    private ConfigFeaturesFunction(AddTagFragment fragment, BaseAppActivity activity, String query) {
        this.fragment = fragment;
        this.activity = activity;
        this.query = query;
    }

    public static rx.functions.Func1 create(AddTagFragment fragment, BaseAppActivity activity, String query) {
        return new ConfigFeaturesFunction(fragment, activity, query);
    }

    @Override
    public Object call(Object appStageConfig) {
        // The input must be an AppStageConfig, or the cast throws a ClassCastException; the result
        // is whatever buildFeatureObservable returns.
        return this.fragment.buildFeatureObservable(this.activity, this.query, (AppStageConfig) appStageConfig);
    }
}
