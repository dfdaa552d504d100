/*
 * Forwards a pull-to-refresh gesture from SwipeRefreshLayout to FavoritesFragment.onRefresh.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshForwarder implements SwipeRefreshLayout.OnRefreshListener {
	private final FavoritesFragment fragment;

	private RefreshForwarder(FavoritesFragment favoritesFragment) {
		fragment = favoritesFragment;
	}

	public static SwipeRefreshLayout.OnRefreshListener create(FavoritesFragment favoritesFragment) {
		return new RefreshForwarder(favoritesFragment);
	}

    @Override
	public void onRefresh() {
        // The fragment is held strongly, so it stays reachable as long as the layout keeps this
        // listener.
        this.fragment.onRefresh();
	}
}
