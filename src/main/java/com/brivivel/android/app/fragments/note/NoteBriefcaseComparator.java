package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;

import java.lang.invoke.LambdaForm$Hidden;

import rx.c.g_2;

/**
 * Stateless and shared. a(obj, obj2) keeps argument order when calling
 * NotesFragment._lambda$null$7, first to first and second to second.
 */
final class NoteBriefcaseComparator implements g_2 {
    private static final NoteBriefcaseComparator instance = new NoteBriefcaseComparator();

    private NoteBriefcaseComparator() {
    }

    public static g_2 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object a(Object obj, Object obj2) {
        return NotesFragment._lambda$null$7((NoteBriefcase) obj, (NoteBriefcase) obj2);
    }
}
