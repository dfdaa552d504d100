package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;

import java.util.Set;

import rx.functions.Func1;

/**
 * Keeps the Set by reference, so entries added to it after creation affect later calls to
 * NotesFragment.isNoteOnItems.
 */
final class NoteSetFilterFunc implements Func1 {
    private final Set itemIds;

    private NoteSetFilterFunc(Set itemIds) {
        this.itemIds = itemIds;
    }

    public static Func1 create(Set itemIds) {
        return new NoteSetFilterFunc(itemIds);
    }

    @Override
    public Object call(Object briefcase) {
        return NotesFragment.isNoteOnItems(this.itemIds, (NoteBriefcase) briefcase);
    }
}
