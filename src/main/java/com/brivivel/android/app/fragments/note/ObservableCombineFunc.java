package com.brivivel.android.app.fragments.note;

import java.lang.invoke.LambdaForm$Hidden;

import rx.c_2;
import rx.functions.Func1;

/**
 * The captured c_2 and each incoming c_2 both reach NotesFragment._lambda$null$11, the captured
 * one always first.
 */
final class ObservableCombineFunc implements Func1 {
    private final c_2 arg$1;

    private ObservableCombineFunc(c_2 source) {
        this.arg$1 = source;
    }

    public static Func1 lambdaFactory$(c_2 source) {
        return new ObservableCombineFunc(source);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return NotesFragment._lambda$null$11(this.arg$1, (c_2) obj);
    }
}
