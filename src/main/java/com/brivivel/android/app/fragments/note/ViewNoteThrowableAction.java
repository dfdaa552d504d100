package com.brivivel.android.app.fragments.note;

import rx.functions.Action1;

/**
 * Unlike ViewNoteErrorAction, this error handler needs the fragment, so each create call
 * creates a new instance.
 */
final class ViewNoteThrowableAction implements Action1 {
    private final ViewNoteFragment arg$1;

    private ViewNoteThrowableAction(ViewNoteFragment viewNoteFragment) {
        this.arg$1 = viewNoteFragment;
    }

    public static Action1 create(ViewNoteFragment viewNoteFragment) {
        return new ViewNoteThrowableAction(viewNoteFragment);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.onNoteError((Throwable) obj);
    }
}
