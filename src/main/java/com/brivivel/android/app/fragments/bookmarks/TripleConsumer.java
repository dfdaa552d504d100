/*
 * Hands each combined Triple of features, bookmark ids and query to
 * FavoritesFragment.onContentReady.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.utils.Triple;

import rx.functions.Action1;

final class TripleConsumer implements Action1 {
	private final FavoritesFragment fragment;

	private TripleConsumer(FavoritesFragment favoritesFragment) {
		fragment = favoritesFragment;
	}

	public static Action1 create(FavoritesFragment favoritesFragment) {
		return new TripleConsumer(favoritesFragment);
	}

    @Override
	public void call(Object triple) {
        // A non-Triple element throws ClassCastException before the fragment is reached.
        this.fragment.onContentReady((Triple) triple);
	}
}
