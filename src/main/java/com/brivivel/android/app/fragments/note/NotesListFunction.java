package com.brivivel.android.app.fragments.note;

import java.util.List;

/**
 * Holds the one stream given to create and passes it, with each list of features' notes, to
 * NotesFragment.searchNotes.
 */
final class NotesListFunction implements rx.functions.Func1 {

    public static rx.functions.Func1 create(rx.Observable searchObs) {
        return new NotesListFunction(searchObs);
    }

    private final rx.Observable searchObs;

    private NotesListFunction(rx.Observable searchObs) {
        this.searchObs = searchObs;
    }

    @Override
    public Object call(Object featureNotesList) {
        return NotesFragment.searchNotes(searchObs, (List) featureNotesList);
    }
}
