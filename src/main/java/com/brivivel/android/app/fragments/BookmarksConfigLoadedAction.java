package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.config.AppStageConfig;

final class BookmarksConfigLoadedAction implements rx.c.b_2 {
    /**
     * Stateless, so a single shared instance is reused; the input must be an AppStageConfig.
     */
    private static final BookmarksConfigLoadedAction INSTANCE = new BookmarksConfigLoadedAction();

    private BookmarksConfigLoadedAction() {
    }

    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        FavoritesNotesByEventFragment._lambda$getBookmarksEvent$20((AppStageConfig) obj);
    }
}
