package com.brivivel.android.app.fragments.note;

/**
 * Hands each loaded result to the fragment's showContent. Other types fail the cast.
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
    public void call(Object notification) {
        fragment.showContent((rx.Notification) notification);
    }
}
