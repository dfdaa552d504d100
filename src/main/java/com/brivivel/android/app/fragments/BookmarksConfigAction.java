/*
 * Stateless, shared Rx side-effect action that passes each emitted AppStageConfig to the
 * fragment's static logConfigEmitted.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.config.AppStageConfig;

final class BookmarksConfigAction implements rx.functions.Action1 {
    /**
     * One instance is enough because the action holds no state, and getInstance always returns it.
     */
    private static final BookmarksConfigAction INSTANCE = new BookmarksConfigAction();

    private BookmarksConfigAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object config) {
        FavoritesNotesByEventFragment.logConfigEmitted((AppStageConfig) config);
    }
}
