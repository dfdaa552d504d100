/*
 * Rx function bound to one fragment that uses its input only for a cast to Void and returns
 * syncBriefcases' result for each emission. Null passes the cast, but a non-null value throws
 * ClassCastException.
 */
package com.brivivel.android.app.fragments;

final class ViewCreatedFunc implements rx.functions.Func1 {
    private final FavoritesNotesByEventFragment fragment;

    private ViewCreatedFunc(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(FavoritesNotesByEventFragment fragment) {
        return new ViewCreatedFunc(fragment);
    }

    @Override
    public Object call(Object nothing) {
        return fragment.syncBriefcases((Void) nothing);
    }
}
