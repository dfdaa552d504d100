/*
 * Stateless Rx function that maps each Throwable to the value returned by
 * FavoritesNotesByEventFragment.onBookmarkError. One instance is shared because it holds no state.
 */
package com.brivivel.android.app.fragments;

final class BookmarksErrorFunc implements rx.functions.Func1 {
    private static final BookmarksErrorFunc INSTANCE = new BookmarksErrorFunc();

    private BookmarksErrorFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object throwable) {
        return FavoritesNotesByEventFragment.onBookmarkError((Throwable) throwable);
    }
}
