package com.brivivel.android.app.fragments.note;

/**
 * Passes each emitted text change event to the fragment's onTextChanged. Other types fail the
 * cast.
 */
final class NewNoteEventAction implements rx.c.b_2 {

    public static rx.c.b_2 create(NewNoteFragment fragment) {
        return new NewNoteEventAction(fragment);
    }

    private final NewNoteFragment fragment;

    private NewNoteEventAction(NewNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object event) {
        fragment.onTextChanged((com.d.a.d.b_2) event);
    }
}
