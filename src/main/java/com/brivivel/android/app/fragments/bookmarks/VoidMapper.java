/*
 * Turns each refresh signal into whatever the fragment's briefcase sync returns.
 */
package com.brivivel.android.app.fragments.bookmarks;

import rx.functions.Func1;

final class VoidMapper implements Func1 {
	private final FavoritesFragment fragment;

	private VoidMapper(FavoritesFragment favoritesFragment) {
		fragment = favoritesFragment;
	}

	public static Func1 create(FavoritesFragment favoritesFragment) {
		return new VoidMapper(favoritesFragment);
	}

    @Override
	public Object call(Object refreshRequest) {
        // The cast to Void lets only null or a Void-typed value through; the sync result is
        // returned as it is.
        return this.fragment.syncBriefcases((Void) refreshRequest);
	}
}
