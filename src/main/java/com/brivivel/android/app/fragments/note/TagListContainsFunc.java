package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.functions.Func1;

/**
 * The List is held by reference, not copied, so changes made to it after creation are seen by
 * later calls.
 */
final class TagListContainsFunc implements Func1 {
    private final List notes;

    private TagListContainsFunc(List notes) {
        this.notes = notes;
    }

    public static Func1 create(List notes) {
        return new TagListContainsFunc(notes);
    }

    @Override
    public Object call(Object searchQuery) {
        return NotesFragment.filterNotesByQuery(this.notes, (String) searchQuery);
    }
}
