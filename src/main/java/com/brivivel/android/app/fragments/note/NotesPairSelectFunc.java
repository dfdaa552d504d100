package com.brivivel.android.app.fragments.note;

import android.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class NotesPairSelectFunc implements Func1 {
    /**
     * Stateless, so lambdaFactory$ always returns this single instance; each Pair goes straight to
     * NotesFragment._lambda$null$24.
     */
    private static final NotesPairSelectFunc instance = new NotesPairSelectFunc();

    private NotesPairSelectFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return NotesFragment._lambda$null$24((Pair) obj);
    }
}
