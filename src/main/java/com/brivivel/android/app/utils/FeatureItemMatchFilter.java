/*
 * Predicate for an rx filter over one feature's items. The query and the feature are fixed when it
 * is created, and each item is judged by the engine's matchesItem.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.SearchableItem;

import rx.functions.Func1;

/**
 * Predicate: whether an item of the feature matches the fixed query.
 */
final class FeatureItemMatchFilter implements Func1 {

    private final SearchEngine engine;
    private final String query;
    private final Feature feature;

    private FeatureItemMatchFilter(SearchEngine engine, String query, Feature feature) {
        this.engine = engine;
        this.query = query;
        this.feature = feature;
    }

    public static Func1 create(SearchEngine engine, String query, Feature feature) {
        return new FeatureItemMatchFilter(engine, query, feature);
    }

    @Override
    public Object call(Object item) {
        // Each emitted value must be a SearchableItem, or the cast throws ClassCastException.
        return engine.matchesItem(query, feature, (SearchableItem) item);
    }
}
