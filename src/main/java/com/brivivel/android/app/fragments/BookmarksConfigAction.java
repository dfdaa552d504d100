package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.config.AppStageConfig;

final class BookmarksConfigAction implements rx.c.b_2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final BookmarksConfigAction INSTANCE = new BookmarksConfigAction();

    private BookmarksConfigAction() {
    }

    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        FavoritesNotesByEventFragment._lambda$getBookmarksEvent$18((AppStageConfig) obj);
    }
}
