package com.brivivel.android.app.fragments.bookmarks;

import rx.functions.Action1;

/**
 * Delivers each result to the fragment. Elements must be rx.Notification or the cast throws.
 */
final class ResultConsumer implements Action1 {
	private final FavoritesFragment fragment;

	private ResultConsumer(FavoritesFragment favoritesFragment) {
		fragment = favoritesFragment;
	}

	public static Action1 create(FavoritesFragment favoritesFragment) {
		return new ResultConsumer(favoritesFragment);
	}

    @Override
	public void call(Object result) {
        this.fragment.onBriefcaseSync((rx.Notification) result);
	}
}
