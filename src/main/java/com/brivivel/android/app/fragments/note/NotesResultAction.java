package com.brivivel.android.app.fragments.note;

/**
 * Hands each loaded result to the fragment's _lambda$onViewCreated$27. Other types fail the cast.
 */
final class NotesResultAction implements rx.functions.Action1 {

    public static rx.functions.Action1 create(NotesFragment fragment) {
        return new NotesResultAction(fragment);
    }

    private final NotesFragment fragment;

    private NotesResultAction(NotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object list) {
        fragment._lambda$onViewCreated$27((rx.Notification) list);
    }
}
