package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

import rx.Observable;
import rx.functions.Func1;

/**
 * Binds one Observable at creation and passes it with every FeatureBriefcaseGroup to
 * NotesFragment.featuresInGroup, captured value first.
 */
final class FeatureGroupFunc implements Func1 {
    private final Observable features;

    private FeatureGroupFunc(Observable features) {
        this.features = features;
    }

    public static Func1 create(Observable features) {
        return new FeatureGroupFunc(features);
    }

    @Override
    public Object call(Object group) {
        return NotesFragment.featuresInGroup(this.features, (FeatureBriefcaseGroup) group);
    }
}
