/*
 * Binds the engine to one feature's title, full item list, adapter builder and the feature itself.
 * Once that feature's items have been filtered, the filtered list alone can then be mapped into
 * the engine's titled section. The full list and the filtered list reach createFeatureAdapterPair
 * side by side.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.base.Feature;

import java.util.List;

import rx.functions.Func1;

/**
 * Turns the matched items of a feature into its titled section.
 */
final class FeatureAdapterPairMapper implements Func1 {

    private final SearchEngine engine;
    private final String featureTitle;
    private final List featureItems;
    private final Func1 adapterCreator;
    private final Feature feature;

    private FeatureAdapterPairMapper(SearchEngine engine, String featureTitle, List featureItems, Func1 adapterCreator, Feature feature) {
        this.engine = engine;
        this.featureTitle = featureTitle;
        this.featureItems = featureItems;
        this.adapterCreator = adapterCreator;
        this.feature = feature;
    }

    public static Func1 create(SearchEngine engine, String featureTitle, List featureItems, Func1 adapterCreator, Feature feature) {
        return new FeatureAdapterPairMapper(engine, featureTitle, featureItems, adapterCreator, feature);
    }

    @Override
    public Object call(Object filteredFeatureItems) {
        // Only the filtered list comes from the stream; everything else was fixed at creation.
        return engine.createFeatureAdapterPair(featureTitle, featureItems, adapterCreator, feature, (List) filteredFeatureItems);
    }
}
