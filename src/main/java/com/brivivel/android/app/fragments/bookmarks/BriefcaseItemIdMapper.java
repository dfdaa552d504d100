/*
 * Maps a bookmark entry to its item id; BookmarksListMapper applies it after hidden entries are
 * filtered out.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.briefcase.BookmarkableBriefcase;

import rx.functions.Func1;

final class BriefcaseItemIdMapper implements Func1 {
	/**
	 * Stateless, so one shared instance serves every stream.
	 */
	private static final BriefcaseItemIdMapper INSTANCE = new BriefcaseItemIdMapper();

	private BriefcaseItemIdMapper() {}

	public static Func1 getInstance() {
		return INSTANCE;
	}

    @Override
	public Object call(Object bookmark) {
		// A non-BookmarkableBriefcase argument throws ClassCastException here.
		return ((BookmarkableBriefcase) bookmark).getItemId();
	}
}
