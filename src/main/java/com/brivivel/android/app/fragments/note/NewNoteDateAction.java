/*
 * Hands each emitted millisecond value to the bound fragment's onDateSelected, with one instance
 * per fragment. Any item that is not a Long fails the cast.
 */
package com.brivivel.android.app.fragments.note;

final class NewNoteDateAction implements rx.functions.Action1 {

    public static rx.functions.Action1 create(NewNoteFragment fragment) {
        return new NewNoteDateAction(fragment);
    }

    private final NewNoteFragment fragment;

    private NewNoteDateAction(NewNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object millis) {
        fragment.onDateSelected((Long) millis);
    }
}
