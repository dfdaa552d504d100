package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.Taggable;

import rx.functions.Func1;

final class TaggableIdFunc implements Func1 {
    /**
     * Holds no state, so every getInstance call returns this one shared instance; call maps a
     * Taggable to its id.
     */
    private static final TaggableIdFunc instance = new TaggableIdFunc();

    private TaggableIdFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object taggable) {
        return ((Taggable) taggable).getId();
    }
}
