package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.functions.Func1;

/**
 * The List is held by reference, not copied, so changes made to it after creation are seen by
 * later calls.
 */
final class TagListContainsFunc implements Func1 {
    private final List arg$1;

    private TagListContainsFunc(List list) {
        this.arg$1 = list;
    }

    public static Func1 create(List list) {
        return new TagListContainsFunc(list);
    }

    @Override
    public Object call(Object obj) {
        return NotesFragment.filterNotesByQuery(this.arg$1, (String) obj);
    }
}
