/*
 * Wraps the static AddTagFragment.hasItems as a stateless Func1 for filtering features.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.base.Feature;

import rx.functions.Func1;

/**
 * Holds no state, so every getInstance call returns this one shared instance; call tells whether
 * a feature has items (AddTagFragment.hasItems).
 */
final class HasItemsFilter implements Func1 {
    private static final HasItemsFilter instance = new HasItemsFilter();

    private HasItemsFilter() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object feature) {
        // The input must be a Feature, or the cast throws.
        return AddTagFragment.hasItems((Feature) feature);
    }
}
