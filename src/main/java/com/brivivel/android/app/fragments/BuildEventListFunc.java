package com.brivivel.android.app.fragments;

import java.util.Map;

final class BuildEventListFunc implements rx.c.f_2 {
    private final FavoritesNotesByEventFragment fragment;

    private BuildEventListFunc(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.f_2 create(FavoritesNotesByEventFragment fragment) {
        return new BuildEventListFunc(fragment);
    }

    @Override
    public Object call(Object bookmarksMap) {
        // Calls the fragment's named method directly; the input must be a Map or the cast fails.
        return fragment.buildBookmarksEventList((Map) bookmarksMap);
    }
}
