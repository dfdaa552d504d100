package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.config.AppStageConfig;

/**
 * Fixes the text and position at creation; every config that arrives goes to the same fragment
 * with those two values.
 */
final class BookmarksEventFunc implements rx.functions.Func1 {
    private final FavoritesNotesByEventFragment fragment;
    private final String text;
    private final int position;

    private BookmarksEventFunc(FavoritesNotesByEventFragment fragment, String text, int position) {
        this.fragment = fragment;
        this.text = text;
        this.position = position;
    }

    public static rx.functions.Func1 create(FavoritesNotesByEventFragment fragment, String text, int position) {
        return new BookmarksEventFunc(fragment, text, position);
    }

    @Override
    public Object call(Object config) {
        return fragment.toBookmarksEvent(text, position, (AppStageConfig) config);
    }
}
