package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Binds a fragment and a List; each incoming Observable goes with that List to notesOfFeatures. The List
 * is kept by reference, not copied.
 */
final class NotesListCombineFunc implements Func1 {
    private final NotesFragment fragment;
    private final List briefcases;

    private NotesListCombineFunc(NotesFragment notesFragment, List briefcases) {
        this.fragment = notesFragment;
        this.briefcases = briefcases;
    }

    public static Func1 create(NotesFragment notesFragment, List briefcases) {
        return new NotesListCombineFunc(notesFragment, briefcases);
    }

    @Override
    public Object call(Object features) {
        return this.fragment.notesOfFeatures(this.briefcases, (Observable) features);
    }
}
