package com.brivivel.android.app.fragments.note;

import rx.functions.Func1;

/**
 * Takes a Void, so the only value it can receive is null; the result of syncBriefcases is
 * returned.
 */
final class NotesVoidFunc implements Func1 {
    private final NotesFragment fragment;

    private NotesVoidFunc(NotesFragment notesFragment) {
        this.fragment = notesFragment;
    }

    public static Func1 create(NotesFragment notesFragment) {
        return new NotesVoidFunc(notesFragment);
    }

    @Override
    public Object call(Object refresh) {
        return this.fragment.syncBriefcases((Void) refresh);
    }
}
