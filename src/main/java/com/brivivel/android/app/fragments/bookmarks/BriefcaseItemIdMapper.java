package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.briefcase.BookmarkableBriefcase;
import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;

import rx.functions.Func1;

/**
 * Extracts the item id from each bookmark.
 */
final class BriefcaseItemIdMapper implements Func1 {
	private static final BriefcaseItemIdMapper INSTANCE = new BriefcaseItemIdMapper();

	private BriefcaseItemIdMapper() {}

	public static Func1 getInstance() {
		return INSTANCE;
	}

    @Override
	public Object call(Object bookmark) {
		// Every bookmark must also be a FeatureItemBriefcase, and any other kind throws
		// ClassCastException here.
		return ((FeatureItemBriefcase) ((BookmarkableBriefcase) bookmark)).getItemId();
	}
}
