/*
 * Hands each emitted millisecond value to the bound fragment's onTimeSelected. Items that are not
 * a Long fail the cast.
 */
package com.brivivel.android.app.fragments.note;

final class NewNoteTimeAction implements rx.functions.Action1 {

    public static rx.functions.Action1 create(NewNoteFragment fragment) {
        return new NewNoteTimeAction(fragment);
    }

    private final NewNoteFragment fragment;

    private NewNoteTimeAction(NewNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object millis) {
        fragment.onTimeSelected((Long) millis);
    }
}
