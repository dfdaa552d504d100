package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

import rx.Observable;
import rx.functions.Func1;

/**
 * Binds one Observable at creation and passes it with every FeatureBriefcaseGroup to
 * NotesFragment.featuresInGroup, captured value first.
 */
final class FeatureGroupFunc implements Func1 {
    private final Observable arg$1;

    private FeatureGroupFunc(Observable source) {
        this.arg$1 = source;
    }

    public static Func1 create(Observable source) {
        return new FeatureGroupFunc(source);
    }

    @Override
    public Object call(Object obj) {
        return NotesFragment.featuresInGroup(this.arg$1, (FeatureBriefcaseGroup) obj);
    }
}
