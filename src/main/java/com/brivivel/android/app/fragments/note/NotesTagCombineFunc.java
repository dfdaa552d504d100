package com.brivivel.android.app.fragments.note;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.c_2;
import rx.functions.Func1;

/**
 * Binds the fragment and one c_2; each List emitted later is passed after that c_2 to
 * _lambda$onViewCreated$20.
 */
final class NotesTagCombineFunc implements Func1 {
    private final NotesFragment arg$1;
    private final c_2 arg$2;

    private NotesTagCombineFunc(NotesFragment notesFragment, c_2 source) {
        this.arg$1 = notesFragment;
        this.arg$2 = source;
    }

    public static Func1 lambdaFactory$(NotesFragment notesFragment, c_2 source) {
        return new NotesTagCombineFunc(notesFragment, source);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return this.arg$1._lambda$onViewCreated$20(this.arg$2, (List) obj);
    }
}
