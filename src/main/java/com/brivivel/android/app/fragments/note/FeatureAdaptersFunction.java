/*
 * Wraps AddTagFragment.adaptersForFeature as an untyped Func1. The fragment, context and search
 * query are fixed when it is created, so every feature mapped uses the same query.
 */
package com.brivivel.android.app.fragments.note;

import android.content.Context;
import com.brivivel.android.app.model.features.base.Feature;

/**
 * Maps each feature to its section for the query, through AddTagFragment.adaptersForFeature.
 */
final class FeatureAdaptersFunction implements rx.functions.Func1 {
    private final AddTagFragment fragment;
    private final Context context;
    private final String query;

    private FeatureAdaptersFunction(AddTagFragment fragment, Context context, String query) {
        this.fragment = fragment;
        this.context = context;
        this.query = query;
    }

    public static rx.functions.Func1 create(AddTagFragment fragment, Context context, String query) {
        return new FeatureAdaptersFunction(fragment, context, query);
    }

    @Override
    public Object call(Object feature) {
        // The input must be a Feature, or the cast throws.
        return this.fragment.adaptersForFeature(this.context, this.query, (Feature) feature);
    }
}
