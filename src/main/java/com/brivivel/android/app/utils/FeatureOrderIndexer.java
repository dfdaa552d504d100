/*
 * Stateless key function that orders features by the engine's static featureOrderIndex. Since it
 * holds nothing, one shared instance is handed out.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.base.Feature;

import rx.functions.Func1;

/**
 * Sort key of a feature: the position of its type in the display order.
 */
final class FeatureOrderIndexer implements Func1 {

    private static final FeatureOrderIndexer INSTANCE = new FeatureOrderIndexer();

    private FeatureOrderIndexer() {
    }

    public static Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object feature) {
        // A value that is not a Feature fails the cast.
        return SearchEngine.featureOrderIndex((Feature) feature);
    }
}
