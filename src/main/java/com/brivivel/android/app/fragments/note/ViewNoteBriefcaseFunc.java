package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;

import rx.functions.Func1;

/**
 * Maps each NoteBriefcase through isCurrentNote on the captured ViewNoteFragment; an item of any
 * other type throws ClassCastException.
 */
final class ViewNoteBriefcaseFunc implements Func1 {
    private final ViewNoteFragment fragment;

    private ViewNoteBriefcaseFunc(ViewNoteFragment viewNoteFragment) {
        this.fragment = viewNoteFragment;
    }

    public static Func1 create(ViewNoteFragment viewNoteFragment) {
        return new ViewNoteBriefcaseFunc(viewNoteFragment);
    }

    @Override
    public Object call(Object noteBriefcase) {
        return this.fragment.isCurrentNote((NoteBriefcase) noteBriefcase);
    }
}
