/*
 * Rx function bound to one fragment that passes each emitted raw Map to buildBookmarksEventList
 * and emits the result.
 */
package com.brivivel.android.app.fragments;

import java.util.Map;

final class BuildEventListFunc implements rx.functions.Func1 {
    private final FavoritesNotesByEventFragment fragment;

    private BuildEventListFunc(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(FavoritesNotesByEventFragment fragment) {
        return new BuildEventListFunc(fragment);
    }

    @Override
    public Object call(Object bookmarksMap) {
        // A value that is not a Map throws ClassCastException.
        return fragment.buildBookmarksEventList((Map) bookmarksMap);
    }
}
