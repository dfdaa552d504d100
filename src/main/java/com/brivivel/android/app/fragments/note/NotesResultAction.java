package com.brivivel.android.app.fragments.note;

/**
 * Hands each loaded result to the fragment's onNotesLoaded. Other types fail the cast.
 */
final class NotesResultAction implements rx.c.b_2 {

    public static rx.c.b_2 create(NotesFragment fragment) {
        return new NotesResultAction(fragment);
    }

    private final NotesFragment fragment;

    private NotesResultAction(NotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object list) {
        fragment.onNotesLoaded((rx.a_2) list);
    }
}
