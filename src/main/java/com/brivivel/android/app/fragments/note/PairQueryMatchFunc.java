package com.brivivel.android.app.fragments.note;

import android.util.Pair;

import rx.functions.Func1;

/**
 * Binds one String at creation and hands it, with each incoming Pair, to the static
 * NotesFragment.filterFeatureNotes.
 */
final class PairQueryMatchFunc implements Func1 {
    private final String arg$1;

    private PairQueryMatchFunc(String str) {
        this.arg$1 = str;
    }

    public static Func1 create(String str) {
        return new PairQueryMatchFunc(str);
    }

    @Override
    public Object call(Object obj) {
        return NotesFragment.filterFeatureNotes(this.arg$1, (Pair) obj);
    }
}
