package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Binds the fragment and one Observable; each List emitted later is passed after that Observable to
 * notesByFeature.
 */
final class NotesTagCombineFunc implements Func1 {
    private final NotesFragment arg$1;
    private final Observable arg$2;

    private NotesTagCombineFunc(NotesFragment notesFragment, Observable source) {
        this.arg$1 = notesFragment;
        this.arg$2 = source;
    }

    public static Func1 create(NotesFragment notesFragment, Observable source) {
        return new NotesTagCombineFunc(notesFragment, source);
    }

    @Override
    public Object call(Object obj) {
        return this.arg$1.notesByFeature(this.arg$2, (List) obj);
    }
}
