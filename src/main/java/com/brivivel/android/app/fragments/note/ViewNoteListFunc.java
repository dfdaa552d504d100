package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.functions.Func1;

/**
 * Maps each List through filterNoteBriefcases on the captured ViewNoteFragment and returns that
 * method's result as is.
 */
final class ViewNoteListFunc implements Func1 {
    private final ViewNoteFragment fragment;

    private ViewNoteListFunc(ViewNoteFragment viewNoteFragment) {
        this.fragment = viewNoteFragment;
    }

    public static Func1 create(ViewNoteFragment viewNoteFragment) {
        return new ViewNoteListFunc(viewNoteFragment);
    }

    @Override
    public Object call(Object briefcases) {
        return this.fragment.filterNoteBriefcases((List) briefcases);
    }
}
