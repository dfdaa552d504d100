/*
 * Adapts the adapter's item-click callback to the engine. Each listener is made for one feature
 * and passes that feature, with every clicked item, to onFeatureItemClick.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.adapters.base.AbstractCustomViewAdapter$OnItemClickListener;
import com.brivivel.android.app.model.features.base.Feature;

/**
 * Forwards an item click with its feature, whose name becomes the click's section title.
 */
final class FeatureItemClickListener implements AbstractCustomViewAdapter$OnItemClickListener {

    private final SearchEngine engine;
    private final Feature feature;

    private FeatureItemClickListener(SearchEngine engine, Feature feature) {
        this.engine = engine;
        this.feature = feature;
    }

    public static AbstractCustomViewAdapter$OnItemClickListener create(SearchEngine engine, Feature feature) {
        return new FeatureItemClickListener(engine, feature);
    }

    @Override
    public void onItemClick(Object searchableItem) {
        engine.onFeatureItemClick(feature, searchableItem);
    }
}
