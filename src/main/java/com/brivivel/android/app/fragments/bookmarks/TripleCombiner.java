/*
 * Packs a features list, a bookmark id set and a query string into one Triple for a three-argument
 * combining operator.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.utils.Triple;

import java.util.List;
import java.util.Set;

import rx.functions.Func3;

final class TripleCombiner implements Func3 {
	private static final TripleCombiner INSTANCE = new TripleCombiner();

	private TripleCombiner() {}

	public static Func3 getInstance() {
		return INSTANCE;
	}

    @Override
	public Object call(Object features, Object bookmarkIds, Object query) {
		// Arguments must arrive in this order and with these types; any mismatch throws
		// ClassCastException.
		return Triple.create((List) features, (Set) bookmarkIds, (String) query);
	}
}
