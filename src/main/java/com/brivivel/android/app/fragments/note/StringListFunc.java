package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.functions.Func1;

/**
 * Holds a String fixed at creation and passes it, ahead of each incoming List, to
 * NotesFragment.pairWithTag.
 */
final class StringListFunc implements Func1 {
    private final String tagId;

    private StringListFunc(String tagId) {
        this.tagId = tagId;
    }

    public static Func1 create(String tagId) {
        return new StringListFunc(tagId);
    }

    @Override
    public Object call(Object notes) {
        return NotesFragment.pairWithTag(this.tagId, (List) notes);
    }
}
