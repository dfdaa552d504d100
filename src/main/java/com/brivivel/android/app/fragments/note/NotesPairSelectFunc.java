package com.brivivel.android.app.fragments.note;

import android.util.Pair;

import rx.functions.Func1;

final class NotesPairSelectFunc implements Func1 {
    /**
     * Stateless, so getInstance always returns this single instance; each Pair goes straight to
     * NotesFragment.hasNotes.
     */
    private static final NotesPairSelectFunc instance = new NotesPairSelectFunc();

    private NotesPairSelectFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object featureNotes) {
        return NotesFragment.hasNotes((Pair) featureNotes);
    }
}
