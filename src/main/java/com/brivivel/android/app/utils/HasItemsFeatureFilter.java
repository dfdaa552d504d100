/*
 * Stateless predicate, shared as one instance, that keeps only features implementing HasItems. A
 * null feature is not an instance, so it is dropped.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.HasItems;

import rx.functions.Func1;

/**
 * Predicate: whether a feature has items to search.
 */
final class HasItemsFeatureFilter implements Func1 {

    private static final HasItemsFeatureFilter INSTANCE = new HasItemsFeatureFilter();

    private HasItemsFeatureFilter() {
    }

    public static Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object feature) {
        return feature instanceof HasItems;
    }
}
