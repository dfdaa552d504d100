package com.brivivel.android.app.fragments.note;

import rx.Notification;
import rx.functions.Action1;

/**
 * Casts each item to Notification and passes it to onSyncResult on the captured fragment; other
 * types throw ClassCastException.
 */
final class NotesDataAction implements Action1 {
    private final NotesFragment arg$1;

    private NotesDataAction(NotesFragment notesFragment) {
        this.arg$1 = notesFragment;
    }

    public static Action1 create(NotesFragment notesFragment) {
        return new NotesDataAction(notesFragment);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.onSyncResult((Notification) obj);
    }
}
