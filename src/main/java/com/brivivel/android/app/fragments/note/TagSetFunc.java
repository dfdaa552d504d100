package com.brivivel.android.app.fragments.note;

import java.util.List;
import java.util.Set;

import rx.functions.Func1;

/**
 * Holds a List fixed at creation and passes it, before each incoming Set, to
 * NotesFragment.notesOnItems.
 */
final class TagSetFunc implements Func1 {
    private final List notes;

    private TagSetFunc(List notes) {
        this.notes = notes;
    }

    public static Func1 create(List notes) {
        return new TagSetFunc(notes);
    }

    @Override
    public Object call(Object itemIds) {
        return NotesFragment.notesOnItems(this.notes, (Set) itemIds);
    }
}
