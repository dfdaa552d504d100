/*
 * Hands each emitted NoteBriefcase to the fragment's setNoteBriefcase. Each instance is bound to
 * the one fragment given to create, and items of another type throw ClassCastException.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;

final class NewNoteBriefcaseAction implements rx.functions.Action1 {

    public static rx.functions.Action1 create(NewNoteFragment fragment) {
        return new NewNoteBriefcaseAction(fragment);
    }

    private final NewNoteFragment fragment;

    private NewNoteBriefcaseAction(NewNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object noteBriefcase) {
        fragment.setNoteBriefcase((NoteBriefcase) noteBriefcase);
    }
}
