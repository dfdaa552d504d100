package com.brivivel.android.app.fragments.note;

import java.lang.invoke.LambdaForm$Hidden;

import rx.a_2;
import rx.functions.Action1;

/**
 * Casts each item to a_2 and passes it to _lambda$onViewCreated$5 on the captured fragment; other
 * types throw ClassCastException.
 */
final class NotesDataAction implements Action1 {
    private final NotesFragment arg$1;

    private NotesDataAction(NotesFragment notesFragment) {
        this.arg$1 = notesFragment;
    }

    public static Action1 lambdaFactory$(NotesFragment notesFragment) {
        return new NotesDataAction(notesFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$onViewCreated$5((a_2) obj);
    }
}
