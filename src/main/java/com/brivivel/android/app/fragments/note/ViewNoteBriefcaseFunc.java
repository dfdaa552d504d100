package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

/**
 * Maps each NoteBriefcase through _lambda$null$0 on the captured ViewNoteFragment; an item of any
 * other type throws ClassCastException.
 */
final class ViewNoteBriefcaseFunc implements Func1 {
    private final ViewNoteFragment arg$1;

    private ViewNoteBriefcaseFunc(ViewNoteFragment viewNoteFragment) {
        this.arg$1 = viewNoteFragment;
    }

    public static Func1 lambdaFactory$(ViewNoteFragment viewNoteFragment) {
        return new ViewNoteBriefcaseFunc(viewNoteFragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return this.arg$1._lambda$null$0((NoteBriefcase) obj);
    }
}
