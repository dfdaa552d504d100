/*
 * Rx action bound to one fragment that casts each emitted value to Profile and delivers it to
 * onProfileLoaded. The action keeps a strong reference to the fragment for as long as the action
 * itself is referenced.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.profile.Profile;

final class ProfileLoadedAction implements rx.functions.Action1 {
    private final FavoritesNotesByEventFragment fragment;

    private ProfileLoadedAction(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FavoritesNotesByEventFragment fragment) {
        return new ProfileLoadedAction(fragment);
    }

    @Override
    public void call(Object profile) {
        fragment.onProfileLoaded((Profile) profile);
    }
}
