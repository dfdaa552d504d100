/*
 * Passes each RxBinding TextViewTextChangeEvent to the bound fragment's onTextChanged, so text
 * edits reach the fragment as they are emitted. Items of any other type fail the cast.
 */
package com.brivivel.android.app.fragments.note;

final class NewNoteEventAction implements rx.functions.Action1 {

    public static rx.functions.Action1 create(NewNoteFragment fragment) {
        return new NewNoteEventAction(fragment);
    }

    private final NewNoteFragment fragment;

    private NewNoteEventAction(NewNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object event) {
        fragment.onTextChanged((com.jakewharton.rxbinding.widget.TextViewTextChangeEvent) event);
    }
}
