/*
 * Connects SwipeRefreshLayout's pull-to-refresh callback to the favorites fragment: every
 * onRefresh calls the fragment's refreshUpdates, and the listener holds no state besides the
 * fragment reference.
 */
package com.brivivel.android.app.fragments;

final class FavoritesRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
    private final FavoritesNotesByEventFragment fragment;

    private FavoritesRefreshListener(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener create(FavoritesNotesByEventFragment fragment) {
        return new FavoritesRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        fragment.refreshUpdates();
    }
}
