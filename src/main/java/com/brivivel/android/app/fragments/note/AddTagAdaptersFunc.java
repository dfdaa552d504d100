package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.functions.Func1;

/**
 * Binds the fragment, a Func1 and a String at creation; each incoming List is passed with them, in
 * that order, to adapterPair.
 */
final class AddTagAdaptersFunc implements Func1 {
    private final AddTagFragment fragment;
    private final Func1 adaptersFunction;
    private final String title;

    private AddTagAdaptersFunc(AddTagFragment addTagFragment, Func1 adaptersFunction, String title) {
        this.fragment = addTagFragment;
        this.adaptersFunction = adaptersFunction;
        this.title = title;
    }

    public static Func1 create(AddTagFragment addTagFragment, Func1 adaptersFunction, String title) {
        return new AddTagAdaptersFunc(addTagFragment, adaptersFunction, title);
    }

    @Override
    public Object call(Object items) {
        return this.fragment.adapterPair(this.adaptersFunction, this.title, (List) items);
    }
}
