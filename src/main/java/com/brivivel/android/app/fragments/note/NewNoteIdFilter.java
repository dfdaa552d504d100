/*
 * Predicate for a filter step. It tests each NoteBriefcase with the bound fragment's isEditedNote
 * and returns that Boolean, and items that are not a NoteBriefcase fail the cast.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;

final class NewNoteIdFilter implements rx.functions.Func1 {

    public static rx.functions.Func1 create(NewNoteFragment fragment) {
        return new NewNoteIdFilter(fragment);
    }

    private final NewNoteFragment fragment;

    private NewNoteIdFilter(NewNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object noteBriefcase) {
        return fragment.isEditedNote((NoteBriefcase) noteBriefcase);
    }
}
