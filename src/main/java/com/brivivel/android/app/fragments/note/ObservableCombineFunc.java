package com.brivivel.android.app.fragments.note;

import rx.Observable;
import rx.functions.Func1;

/**
 * The captured Observable and each incoming Observable both reach NotesFragment.featuresOfGroup, the captured
 * one always first.
 */
final class ObservableCombineFunc implements Func1 {
    private final Observable arg$1;

    private ObservableCombineFunc(Observable source) {
        this.arg$1 = source;
    }

    public static Func1 create(Observable source) {
        return new ObservableCombineFunc(source);
    }

    @Override
    public Object call(Object obj) {
        return NotesFragment.featuresOfGroup(this.arg$1, (Observable) obj);
    }
}
