package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.functions.Func1;

/**
 * Holds a String fixed at creation and passes it, ahead of each incoming List, to
 * NotesFragment.pairWithTag.
 */
final class StringListFunc implements Func1 {
    private final String arg$1;

    private StringListFunc(String str) {
        this.arg$1 = str;
    }

    public static Func1 create(String str) {
        return new StringListFunc(str);
    }

    @Override
    public Object call(Object obj) {
        return NotesFragment.pairWithTag(this.arg$1, (List) obj);
    }
}
