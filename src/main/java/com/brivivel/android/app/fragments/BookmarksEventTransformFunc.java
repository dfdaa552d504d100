/*
 * Stateless, shared function that maps each BookmarksEvent to the result of the fragment's static
 * eventName, so the single instance from getInstance serves every caller.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.adapters.bookmarks.BookmarksEvent;

final class BookmarksEventTransformFunc implements rx.functions.Func1 {
    private static final BookmarksEventTransformFunc INSTANCE = new BookmarksEventTransformFunc();

    private BookmarksEventTransformFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object event) {
        return FavoritesNotesByEventFragment.eventName((BookmarksEvent) event);
    }
}
