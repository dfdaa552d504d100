package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Binds a fragment and a List; each incoming Observable goes with that List to notesOfFeatures. The List
 * is kept by reference, not copied.
 */
final class NotesListCombineFunc implements Func1 {
    private final NotesFragment arg$1;
    private final List arg$2;

    private NotesListCombineFunc(NotesFragment notesFragment, List list) {
        this.arg$1 = notesFragment;
        this.arg$2 = list;
    }

    public static Func1 create(NotesFragment notesFragment, List list) {
        return new NotesListCombineFunc(notesFragment, list);
    }

    @Override
    public Object call(Object obj) {
        return this.arg$1.notesOfFeatures(this.arg$2, (Observable) obj);
    }
}
