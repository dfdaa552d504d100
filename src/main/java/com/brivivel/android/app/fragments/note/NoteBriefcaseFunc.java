package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;

import rx.functions.Func1;

/**
 * Maps each NoteBriefcase through isListedNote on the captured fragment, which stays strongly
 * referenced for as long as this function is.
 */
final class NoteBriefcaseFunc implements Func1 {
    private final NotesFragment fragment;

    private NoteBriefcaseFunc(NotesFragment notesFragment) {
        this.fragment = notesFragment;
    }

    public static Func1 create(NotesFragment notesFragment) {
        return new NoteBriefcaseFunc(notesFragment);
    }

    @Override
    public Object call(Object noteBriefcase) {
        return this.fragment.isListedNote((NoteBriefcase) noteBriefcase);
    }
}
