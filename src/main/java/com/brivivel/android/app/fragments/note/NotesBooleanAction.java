package com.brivivel.android.app.fragments.note;

import rx.functions.Action1;

/**
 * Forwards each Boolean to updateEmptyState on the captured fragment; a null value passes
 * the cast and arrives as null.
 */
final class NotesBooleanAction implements Action1 {
    private final NotesFragment fragment;

    private NotesBooleanAction(NotesFragment notesFragment) {
        this.fragment = notesFragment;
    }

    public static Action1 create(NotesFragment notesFragment) {
        return new NotesBooleanAction(notesFragment);
    }

    @Override
    public void call(Object searchEmpty) {
        this.fragment.updateEmptyState((Boolean) searchEmpty);
    }
}
