package com.brivivel.android.app.fragments.note;

import java.util.List;
import java.util.Set;

import rx.functions.Func1;

/**
 * Holds a List fixed at creation and passes it, before each incoming Set, to
 * NotesFragment._lambda$null$16.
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
        return NotesFragment._lambda$null$16(this.arg$1, (Set) obj);
    }
}
