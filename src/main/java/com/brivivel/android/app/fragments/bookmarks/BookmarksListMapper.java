/*
 * Turns a list of briefcase entries into an Observable built from the item ids of the entries that
 * are not hidden.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.briefcase.BookmarkableBriefcase;
import com.brivivel.android.app.utils.rx.OperatorToObservableSet;

import java.util.List;

import rx.functions.Func1;

final class BookmarksListMapper implements Func1 {
	private static final BookmarksListMapper INSTANCE = new BookmarksListMapper();

	private BookmarksListMapper() {}

	public static Func1 getInstance() {
		return INSTANCE;
	}

    @Override
	public Object call(Object briefcases) {
        // Keeps only BookmarkableBriefcase elements, drops hidden ones with BriefcaseMapper, maps
        // each survivor to its item id, then lifts the stream through OperatorToObservableSet; a
        // non-List argument throws ClassCastException.
        return rx.Observable.from((List) briefcases).ofType(BookmarkableBriefcase.class).filter(BriefcaseMapper.getInstance())
                .map(BriefcaseItemIdMapper.getInstance()).lift(OperatorToObservableSet.instance());
	}
}
