package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.utils.Utils;

import java.util.Set;

import rx.functions.Func1;

/**
 * Filter predicate whose ids and query are fixed at creation and reused for every item tested.
 */
final class IdentifiableInSetFilter implements Func1 {
	private final Set ids;
	private final String query;

	private IdentifiableInSetFilter(Set ids, String query) {
		this.ids = ids;
		this.query = query;
	}

	public static Func1 create(Set ids, String query) {
		return new IdentifiableInSetFilter(ids, query);
	}

    @Override
	public Object call(Object item) {
        // A non-Identifiable item throws ClassCastException.
        return this.ids.contains(((Identifiable) item).getId()) && Utils.match(this.query, (SearchableItem) item);
	}
}
