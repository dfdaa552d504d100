package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;

import rx.functions.Func2;

/**
 * Stateless and shared. call(briefcase1, briefcase2) keeps argument order when calling
 * NotesFragment.compareNewestFirst, first to first and second to second.
 */
final class NoteBriefcaseComparator implements Func2 {
    private static final NoteBriefcaseComparator instance = new NoteBriefcaseComparator();

    private NoteBriefcaseComparator() {
    }

    public static Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object briefcase1, Object briefcase2) {
        return NotesFragment.compareNewestFirst((NoteBriefcase) briefcase1, (NoteBriefcase) briefcase2);
    }
}
