package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.base.Feature;

import rx.functions.Func1;

/**
 * Holds no state, so one shared instance serves every caller instead of allocating per use.
 */
final class FeatureMapper implements Func1 {
	private static final FeatureMapper INSTANCE = new FeatureMapper();

	private FeatureMapper() {}

	public static Func1 getInstance() {
		return INSTANCE;
	}

    @Override
	public Object call(Object obj) {
		return FavoritesFragment._lambda$null$12((Feature) obj);
	}
}
