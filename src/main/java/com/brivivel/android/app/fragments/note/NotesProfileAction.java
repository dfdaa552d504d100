package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Action1;

/**
 * Hands each Profile to onProfileLoaded on the captured fragment; holding the fragment
 * keeps it reachable while this action is referenced.
 */
final class NotesProfileAction implements Action1 {
    private final NotesFragment arg$1;

    private NotesProfileAction(NotesFragment notesFragment) {
        this.arg$1 = notesFragment;
    }

    public static Action1 create(NotesFragment notesFragment) {
        return new NotesProfileAction(notesFragment);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.onProfileLoaded((Profile) obj);
    }
}
