/*
 * Stateless, shared action that casts each emitted value to AppStageConfig and passes it to the
 * fragment's static logGroupEmitted. A value of another type throws ClassCastException.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.config.AppStageConfig;

final class BookmarksConfigLoadedAction implements rx.functions.Action1 {
    private static final BookmarksConfigLoadedAction INSTANCE = new BookmarksConfigLoadedAction();

    private BookmarksConfigLoadedAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object config) {
        FavoritesNotesByEventFragment.logGroupEmitted((AppStageConfig) config);
    }
}
