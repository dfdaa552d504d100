package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Action1;

/**
 * Hands each Profile to onProfileLoaded on the captured fragment; holding the fragment
 * keeps it reachable while this action is referenced.
 */
final class NotesProfileAction implements Action1 {
    private final NotesFragment fragment;

    private NotesProfileAction(NotesFragment notesFragment) {
        this.fragment = notesFragment;
    }

    public static Action1 create(NotesFragment notesFragment) {
        return new NotesProfileAction(notesFragment);
    }

    @Override
    public void call(Object profile) {
        this.fragment.onProfileLoaded((Profile) profile);
    }
}
