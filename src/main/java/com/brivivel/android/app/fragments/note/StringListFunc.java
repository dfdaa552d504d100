package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.functions.Func1;

/**
 * Holds a String fixed at creation and passes it, ahead of each incoming List, to
 * NotesFragment.pairWithName.
 */
final class StringListFunc implements Func1 {
    private final String featureName;

    private StringListFunc(String featureName) {
        this.featureName = featureName;
    }

    public static Func1 create(String featureName) {
        return new StringListFunc(featureName);
    }

    @Override
    public Object call(Object notes) {
        return NotesFragment.pairWithName(this.featureName, (List) notes);
    }
}
