package com.brivivel.android.app.fragments.note;

import android.util.Pair;

import rx.functions.Func1;

/**
 * Binds one String at creation and hands it, with each incoming Pair, to the static
 * NotesFragment.filterFeatureNotes.
 */
final class PairQueryMatchFunc implements Func1 {
    private final String searchQuery;

    private PairQueryMatchFunc(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public static Func1 create(String searchQuery) {
        return new PairQueryMatchFunc(searchQuery);
    }

    @Override
    public Object call(Object featureNotes) {
        return NotesFragment.filterFeatureNotes(this.searchQuery, (Pair) featureNotes);
    }
}
