/*
 * Filter predicate used by BookmarksListMapper that passes a briefcase entry only when it is not
 * hidden.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.briefcase.BookmarkableBriefcase;

import rx.functions.Func1;

final class BriefcaseMapper implements Func1 {
	private static final BriefcaseMapper INSTANCE = new BriefcaseMapper();

	private BriefcaseMapper() {}

	public static Func1 getInstance() {
		return INSTANCE;
	}

    @Override
	public Object call(Object briefcase) {
		// True keeps the entry and false drops it; a non-BookmarkableBriefcase argument throws
		// ClassCastException.
		return !((BookmarkableBriefcase) briefcase).isBriefcaseHidden();
	}
}
