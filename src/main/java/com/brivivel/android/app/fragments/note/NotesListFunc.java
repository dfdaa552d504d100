package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.functions.Func1;

/**
 * Maps each List through sortedListedNotes on the captured fragment and returns its result
 * unchanged.
 */
final class NotesListFunc implements Func1 {
    private final NotesFragment fragment;

    private NotesListFunc(NotesFragment notesFragment) {
        this.fragment = notesFragment;
    }

    public static Func1 create(NotesFragment notesFragment) {
        return new NotesListFunc(notesFragment);
    }

    @Override
    public Object call(Object briefcases) {
        return this.fragment.sortedListedNotes((List) briefcases);
    }
}
