/*
 * Rx mapping function that holds a fragment and a bookmarks map, and turns each emitted event id
 * into whatever bookmarkEventFor returns for that map and id.
 */
package com.brivivel.android.app.fragments;

import java.util.Map;

final class BookmarkEventLookupFunc implements rx.functions.Func1 {
    private final FavoritesNotesByEventFragment fragment;
    private final Map bookmarksMap;

    private BookmarkEventLookupFunc(FavoritesNotesByEventFragment fragment, Map bookmarksMap) {
        this.fragment = fragment;
        this.bookmarksMap = bookmarksMap;
    }

    public static rx.functions.Func1 create(FavoritesNotesByEventFragment fragment, Map bookmarksMap) {
        return new BookmarkEventLookupFunc(fragment, bookmarksMap);
    }

    @Override
    public Object call(Object eventId) {
        // The input must be a String, and the same map reference is used on every call, so later
        // changes to that map show up in later lookups.
        return fragment.bookmarkEventFor(bookmarksMap, (String) eventId);
    }
}
