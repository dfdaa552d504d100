package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.profile.Profile;

/**
 * Holds a reference to the fragment, so the fragment stays reachable while this action is held.
 */
final class ProfileLoadedAction implements rx.c.b_2 {
    private final FavoritesNotesByEventFragment fragment;

    private ProfileLoadedAction(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(FavoritesNotesByEventFragment fragment) {
        return new ProfileLoadedAction(fragment);
    }

    @Override
    public void call(Object obj) {
        fragment._lambda$onViewCreated$1((Profile) obj);
    }
}
