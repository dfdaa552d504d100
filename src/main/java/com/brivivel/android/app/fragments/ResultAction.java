package com.brivivel.android.app.fragments;

final class ResultAction implements rx.functions.Action1 {
    private final FavoritesNotesByEventFragment fragment;

    private ResultAction(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FavoritesNotesByEventFragment fragment) {
        return new ResultAction(fragment);
    }

    @Override
    public void call(Object result) {
        // Each result is cast to rx.Notification before reaching the fragment; other types throw
        // ClassCastException.
        fragment.onBriefcasesSynced((rx.Notification) result);
    }
}
