package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;

import java.util.Set;

import rx.functions.Func1;

/**
 * Keeps the Set by reference, so entries added to it after creation affect later calls to
 * NotesFragment.isNoteOnItems.
 */
final class NoteSetFilterFunc implements Func1 {
    private final Set arg$1;

    private NoteSetFilterFunc(Set set) {
        this.arg$1 = set;
    }

    public static Func1 create(Set set) {
        return new NoteSetFilterFunc(set);
    }

    @Override
    public Object call(Object obj) {
        return NotesFragment.isNoteOnItems(this.arg$1, (NoteBriefcase) obj);
    }
}
