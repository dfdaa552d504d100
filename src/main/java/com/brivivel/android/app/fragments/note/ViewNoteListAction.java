package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.functions.Action1;

/**
 * Consumes each List by calling setAttendees on the captured ViewNoteFragment; nothing
 * is returned to the stream.
 */
final class ViewNoteListAction implements Action1 {
    private final ViewNoteFragment fragment;

    private ViewNoteListAction(ViewNoteFragment viewNoteFragment) {
        this.fragment = viewNoteFragment;
    }

    public static Action1 create(ViewNoteFragment viewNoteFragment) {
        return new ViewNoteListAction(viewNoteFragment);
    }

    @Override
    public void call(Object attendees) {
        this.fragment.setAttendees((List) attendees);
    }
}
