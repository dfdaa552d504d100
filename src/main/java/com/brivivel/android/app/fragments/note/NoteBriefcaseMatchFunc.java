package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;

import rx.functions.Func1;

/**
 * Binds one String at creation; each NoteBriefcase is passed with it to
 * NotesFragment.matchesQuery, and other input types throw ClassCastException.
 */
final class NoteBriefcaseMatchFunc implements Func1 {
    private final String searchQuery;

    private NoteBriefcaseMatchFunc(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public static Func1 create(String searchQuery) {
        return new NoteBriefcaseMatchFunc(searchQuery);
    }

    @Override
    public Object call(Object briefcase) {
        return NotesFragment.matchesQuery(this.searchQuery, (NoteBriefcase) briefcase);
    }
}
