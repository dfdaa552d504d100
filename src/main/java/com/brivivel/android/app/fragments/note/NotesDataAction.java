package com.brivivel.android.app.fragments.note;

import rx.Notification;
import rx.functions.Action1;

/**
 * Casts each item to Notification and passes it to onSyncResult on the captured fragment; other
 * types throw ClassCastException.
 */
final class NotesDataAction implements Action1 {
    private final NotesFragment fragment;

    private NotesDataAction(NotesFragment notesFragment) {
        this.fragment = notesFragment;
    }

    public static Action1 create(NotesFragment notesFragment) {
        return new NotesDataAction(notesFragment);
    }

    @Override
    public void call(Object notification) {
        this.fragment.onSyncResult((Notification) notification);
    }
}
