package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.base.Feature;

import java.util.List;

import rx.functions.Func1;

/**
 * The Feature is bound once; every emitted List is passed with that same Feature to the static
 * NotesFragment.pairWithFeatureName.
 */
final class FeatureListFunc implements Func1 {
    private final Feature feature;

    private FeatureListFunc(Feature feature) {
        this.feature = feature;
    }

    public static Func1 create(Feature feature) {
        return new FeatureListFunc(feature);
    }

    @Override
    public Object call(Object items) {
        return NotesFragment.pairWithFeatureName(this.feature, (List) items);
    }
}
