package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

import java.lang.invoke.LambdaForm$Hidden;

import rx.c_2;
import rx.functions.Func1;

/**
 * Binds one c_2 at creation and passes it with every FeatureBriefcaseGroup to
 * NotesFragment._lambda$null$10, captured value first.
 */
final class FeatureGroupFunc implements Func1 {
    private final c_2 arg$1;

    private FeatureGroupFunc(c_2 source) {
        this.arg$1 = source;
    }

    public static Func1 lambdaFactory$(c_2 source) {
        return new FeatureGroupFunc(source);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return NotesFragment._lambda$null$10(this.arg$1, (FeatureBriefcaseGroup) obj);
    }
}
