package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;

import rx.functions.Func1;

/**
 * Binds one String at creation; each NoteBriefcase is passed with it to
 * NotesFragment.matchesQuery, and other input types throw ClassCastException.
 */
final class NoteBriefcaseMatchFunc implements Func1 {
    private final String arg$1;

    private NoteBriefcaseMatchFunc(String str) {
        this.arg$1 = str;
    }

    public static Func1 create(String str) {
        return new NoteBriefcaseMatchFunc(str);
    }

    @Override
    public Object call(Object obj) {
        return NotesFragment.matchesQuery(this.arg$1, (NoteBriefcase) obj);
    }
}
