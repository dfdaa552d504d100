package com.brivivel.android.app.fragments.note;

import java.util.List;

/**
 * Holds the one stream given to create and passes it, with each briefcase list, to
 * NotesFragment.buildNotesList.
 */
final class NotesListFunction implements rx.c.f_2 {

    public static rx.c.f_2 create(rx.c_2 dateFormat) {
        return new NotesListFunction(dateFormat);
    }

    private final rx.c_2 observable;

    private NotesListFunction(rx.c_2 observable) {
        this.observable = observable;
    }

    @Override
    public Object call(Object briefcases) {
        return NotesFragment.buildNotesList(observable, (List) briefcases);
    }
}
