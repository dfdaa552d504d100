package com.brivivel.android.app.fragments.note;

import rx.Observable;
import rx.functions.Func1;

/**
 * The captured Observable and each incoming Observable both reach NotesFragment.featuresOfGroup, the captured
 * one always first.
 */
final class ObservableCombineFunc implements Func1 {
    private final Observable featureBriefcaseGroup;

    private ObservableCombineFunc(Observable featureBriefcaseGroup) {
        this.featureBriefcaseGroup = featureBriefcaseGroup;
    }

    public static Func1 create(Observable featureBriefcaseGroup) {
        return new ObservableCombineFunc(featureBriefcaseGroup);
    }

    @Override
    public Object call(Object features) {
        return NotesFragment.featuresOfGroup(this.featureBriefcaseGroup, (Observable) features);
    }
}
