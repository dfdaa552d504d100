package com.brivivel.android.app.fragments.note;

import java.util.List;
import java.util.Set;

import rx.functions.Func1;

/**
 * Captures a List and passes it, ahead of each incoming Set, to the static
 * NotesFragment.intersectIds.
 */
final class TagSetCombineFunc implements Func1 {
    private final List arg$1;

    private TagSetCombineFunc(List list) {
        this.arg$1 = list;
    }

    public static Func1 create(List list) {
        return new TagSetCombineFunc(list);
    }

    @Override
    public Object call(Object obj) {
        return NotesFragment.intersectIds(this.arg$1, (Set) obj);
    }
}
