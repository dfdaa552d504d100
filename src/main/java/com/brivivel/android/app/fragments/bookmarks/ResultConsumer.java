package com.brivivel.android.app.fragments.bookmarks;

import rx.functions.Action1;

/**
 * Delivers each result to the fragment. Elements must be rx.a_2 or the cast throws.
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
	public void call(Object obj) {
        this.fragment._lambda$onViewCreated$9((rx.a_2) obj);
	}
}
