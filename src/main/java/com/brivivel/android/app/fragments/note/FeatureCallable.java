package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.base.Feature;

import rx.functions.Func0;

/**
 * Func0 takes no input: the Feature is fixed at creation, and every call re-invokes
 * NotesFragment.isPersonalized with it.
 */
final class FeatureCallable implements Func0 {
    private final Feature feature;

    private FeatureCallable(Feature feature) {
        this.feature = feature;
    }

    public static Func0 create(Feature feature) {
        return new FeatureCallable(feature);
    }

    @Override
    public Object call() {
        return NotesFragment.isPersonalized(this.feature);
    }
}
