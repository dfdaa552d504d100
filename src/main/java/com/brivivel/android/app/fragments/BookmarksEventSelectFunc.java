/*
 * Rx function bound to one fragment that turns each BookmarksEvent into the key computed by the
 * fragment's eventSortKey.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.adapters.bookmarks.BookmarksEvent;

final class BookmarksEventSelectFunc implements rx.functions.Func1 {
    private final FavoritesNotesByEventFragment fragment;

    private BookmarksEventSelectFunc(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(FavoritesNotesByEventFragment fragment) {
        return new BookmarksEventSelectFunc(fragment);
    }

    @Override
    public Object call(Object event) {
        // This calls an instance method, so each creation needs its own fragment, unlike the
        // shared stateless functions.
        return fragment.eventSortKey((BookmarksEvent) event);
    }
}
