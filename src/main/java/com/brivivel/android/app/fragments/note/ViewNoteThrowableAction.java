package com.brivivel.android.app.fragments.note;

import rx.functions.Action1;

/**
 * Unlike ViewNoteErrorAction, this error handler needs the fragment, so each create call
 * creates a new instance.
 */
final class ViewNoteThrowableAction implements Action1 {
    private final ViewNoteFragment fragment;

    private ViewNoteThrowableAction(ViewNoteFragment viewNoteFragment) {
        this.fragment = viewNoteFragment;
    }

    public static Action1 create(ViewNoteFragment viewNoteFragment) {
        return new ViewNoteThrowableAction(viewNoteFragment);
    }

    @Override
    public void call(Object error) {
        this.fragment.onNoteError((Throwable) error);
    }
}
