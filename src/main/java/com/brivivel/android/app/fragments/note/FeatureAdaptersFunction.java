package com.brivivel.android.app.fragments.note;

import android.content.Context;
import com.brivivel.android.app.model.features.base.Feature;

/**
 * Maps each feature to its section for the query, through AddTagFragment.adaptersForFeature.
 */
final class FeatureAdaptersFunction implements rx.functions.Func1 {
    private final AddTagFragment arg$1;
    private final Context arg$2;
    private final String arg$3;

    private FeatureAdaptersFunction(AddTagFragment fragment, Context context, String query) {
        this.arg$1 = fragment;
        this.arg$2 = context;
        this.arg$3 = query;
    }

    public static rx.functions.Func1 create(AddTagFragment fragment, Context context, String query) {
        return new FeatureAdaptersFunction(fragment, context, query);
    }

    @Override
    public Object call(Object feature) {
        return this.arg$1.adaptersForFeature(this.arg$2, this.arg$3, (Feature) feature);
    }
}
