package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.functions.Func1;

/**
 * Binds the fragment, a Func1 and a String at creation; each incoming List is passed with them, in
 * that order, to adapterPair.
 */
final class AddTagAdaptersFunc implements Func1 {
    private final AddTagFragment arg$1;
    private final Func1 arg$2;
    private final String arg$3;

    private AddTagAdaptersFunc(AddTagFragment addTagFragment, Func1 func, String str) {
        this.arg$1 = addTagFragment;
        this.arg$2 = func;
        this.arg$3 = str;
    }

    public static Func1 create(AddTagFragment addTagFragment, Func1 func, String str) {
        return new AddTagAdaptersFunc(addTagFragment, func, str);
    }

    @Override
    public Object call(Object obj) {
        return this.arg$1.adapterPair(this.arg$2, this.arg$3, (List) obj);
    }
}
