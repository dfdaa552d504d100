package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;

import rx.functions.Func1;

/**
 * Maps each NoteBriefcase through isListedNote on the captured fragment, which stays strongly
 * referenced for as long as this function is.
 */
final class NoteBriefcaseFunc implements Func1 {
    private final NotesFragment arg$1;

    private NoteBriefcaseFunc(NotesFragment notesFragment) {
        this.arg$1 = notesFragment;
    }

    public static Func1 create(NotesFragment notesFragment) {
        return new NoteBriefcaseFunc(notesFragment);
    }

    @Override
    public Object call(Object obj) {
        return this.arg$1.isListedNote((NoteBriefcase) obj);
    }
}
