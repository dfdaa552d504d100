package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.functions.Action1;

/**
 * Consumes each List by calling setAttendees on the captured ViewNoteFragment; nothing
 * is returned to the stream.
 */
final class ViewNoteListAction implements Action1 {
    private final ViewNoteFragment arg$1;

    private ViewNoteListAction(ViewNoteFragment viewNoteFragment) {
        this.arg$1 = viewNoteFragment;
    }

    public static Action1 create(ViewNoteFragment viewNoteFragment) {
        return new ViewNoteListAction(viewNoteFragment);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.setAttendees((List) obj);
    }
}
