package com.brivivel.android.app.fragments.note;

import java.util.List;
import java.util.Set;

import rx.functions.Func1;

/**
 * Holds a List fixed at creation and passes it, before each incoming Set, to
 * NotesFragment.notesOnItems.
 */
final class TagSetFunc implements Func1 {
    private final List arg$1;

    private TagSetFunc(List list) {
        this.arg$1 = list;
    }

    public static Func1 create(List list) {
        return new TagSetFunc(list);
    }

    @Override
    public Object call(Object obj) {
        return NotesFragment.notesOnItems(this.arg$1, (Set) obj);
    }
}
