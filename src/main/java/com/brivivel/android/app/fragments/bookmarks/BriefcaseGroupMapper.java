package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

import rx.functions.Func1;

/**
 * Maps each FeatureBriefcaseGroup using the source fixed at creation. Other argument types throw
 * ClassCastException.
 */
final class BriefcaseGroupMapper implements Func1 {
	private final rx.c_2 source;

	private BriefcaseGroupMapper(rx.c_2 source) {
		this.source = source;
	}

	public static Func1 create(rx.c_2 source) {
		return new BriefcaseGroupMapper(source);
	}

    @Override
	public Object call(Object obj) {
        return FavoritesFragment._lambda$null$5(this.source, (FeatureBriefcaseGroup) obj);
	}
}
