package com.brivivel.android.app.fragments.note;

import rx.functions.Action1;

/**
 * Forwards each Boolean to updateEmptyState on the captured fragment; a null value passes
 * the cast and arrives as null.
 */
final class NotesBooleanAction implements Action1 {
    private final NotesFragment arg$1;

    private NotesBooleanAction(NotesFragment notesFragment) {
        this.arg$1 = notesFragment;
    }

    public static Action1 create(NotesFragment notesFragment) {
        return new NotesBooleanAction(notesFragment);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.updateEmptyState((Boolean) obj);
    }
}
