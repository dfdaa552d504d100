/*
 * End of a stream of Pair results: each one is cast and handed to showNotes on the captured
 * NotesFragment, and nothing is returned.
 */
package com.brivivel.android.app.fragments.note;

import android.util.Pair;

import rx.functions.Action1;

final class NotesPairAction implements Action1 {
    private final NotesFragment fragment;

    private NotesPairAction(NotesFragment notesFragment) {
        this.fragment = notesFragment;
    }

    public static Action1 create(NotesFragment notesFragment) {
        return new NotesPairAction(notesFragment);
    }

    @Override
    public void call(Object result) {
        this.fragment.showNotes((Pair) result);
    }
}
