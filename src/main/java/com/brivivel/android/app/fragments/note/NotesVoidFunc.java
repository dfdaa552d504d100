package com.brivivel.android.app.fragments.note;

import rx.functions.Func1;

/**
 * Takes a Void, so the only value it can receive is null; the result of syncBriefcases is
 * returned.
 */
final class NotesVoidFunc implements Func1 {
    private final NotesFragment arg$1;

    private NotesVoidFunc(NotesFragment notesFragment) {
        this.arg$1 = notesFragment;
    }

    public static Func1 create(NotesFragment notesFragment) {
        return new NotesVoidFunc(notesFragment);
    }

    @Override
    public Object call(Object obj) {
        return this.arg$1.syncBriefcases((Void) obj);
    }
}
