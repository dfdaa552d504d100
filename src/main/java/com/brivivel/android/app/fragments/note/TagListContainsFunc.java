/*
 * Passes a captured List and each incoming search query, list first, to
 * NotesFragment.filterNotesByQuery and returns its result.
 */
package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.functions.Func1;

final class TagListContainsFunc implements Func1 {
    /**
     * Kept by reference, so later changes to the list show up in later calls.
     */
    private final List featureNotesList;

    private TagListContainsFunc(List featureNotesList) {
        this.featureNotesList = featureNotesList;
    }

    public static Func1 create(List featureNotesList) {
        return new TagListContainsFunc(featureNotesList);
    }

    @Override
    public Object call(Object searchQuery) {
        return NotesFragment.filterNotesByQuery(this.featureNotesList, (String) searchQuery);
    }
}
