package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.config.AppStageConfig;

/**
 * Fixes the event id and count at creation; every config that arrives goes to the same fragment
 * with those two values.
 */
final class BookmarksEventFunc implements rx.functions.Func1 {
    private final FavoritesNotesByEventFragment fragment;
    private final String eventId;
    private final int bookmarksCount;

    private BookmarksEventFunc(FavoritesNotesByEventFragment fragment, String eventId, int bookmarksCount) {
        this.fragment = fragment;
        this.eventId = eventId;
        this.bookmarksCount = bookmarksCount;
    }

    public static rx.functions.Func1 create(FavoritesNotesByEventFragment fragment, String eventId, int bookmarksCount) {
        return new BookmarksEventFunc(fragment, eventId, bookmarksCount);
    }

    @Override
    public Object call(Object config) {
        return fragment.toBookmarksEvent(eventId, bookmarksCount, (AppStageConfig) config);
    }
}
