package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;

import rx.functions.Action1;

/**
 * Passes each NoteBriefcase to showNote on the captured ViewNoteFragment; a null
 * item passes the cast and arrives as null.
 */
final class ViewNoteBriefcaseAction implements Action1 {
    private final ViewNoteFragment fragment;

    private ViewNoteBriefcaseAction(ViewNoteFragment viewNoteFragment) {
        this.fragment = viewNoteFragment;
    }

    public static Action1 create(ViewNoteFragment viewNoteFragment) {
        return new ViewNoteBriefcaseAction(viewNoteFragment);
    }

    @Override
    public void call(Object noteBriefcase) {
        this.fragment.showNote((NoteBriefcase) noteBriefcase);
    }
}
