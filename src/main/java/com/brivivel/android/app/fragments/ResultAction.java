package com.brivivel.android.app.fragments;

final class ResultAction implements rx.c.b_2 {
    private final FavoritesNotesByEventFragment fragment;

    private ResultAction(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(FavoritesNotesByEventFragment fragment) {
        return new ResultAction(fragment);
    }

    @Override
    public void call(Object result) {
        // Each result is cast to rx.a_2 before reaching the fragment; other types throw
        // ClassCastException.
        fragment._lambda$onViewCreated$9((rx.a_2) result);
    }
}
