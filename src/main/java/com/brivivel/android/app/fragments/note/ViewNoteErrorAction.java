/*
 * Casts each error to Throwable and logs it via the static ViewNoteFragment.logError; being
 * stateless, one shared instance serves every getInstance caller.
 */
package com.brivivel.android.app.fragments.note;

import rx.functions.Action1;

final class ViewNoteErrorAction implements Action1 {
    private static final ViewNoteErrorAction instance = new ViewNoteErrorAction();

    private ViewNoteErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
        ViewNoteFragment.logError((Throwable) error);
    }
}
