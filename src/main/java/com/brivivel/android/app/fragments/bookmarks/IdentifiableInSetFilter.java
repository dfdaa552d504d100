package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.utils.Utils;

import java.util.Set;

import rx.functions.Func1;

/**
 * Filter predicate whose set and string are fixed at creation and reused for every item tested.
 */
final class IdentifiableInSetFilter implements Func1 {
	private final Set set;
	private final String string;

	private IdentifiableInSetFilter(Set set, String str) {
		this.set = set;
		this.string = str;
	}

	public static Func1 create(Set set, String str) {
		return new IdentifiableInSetFilter(set, str);
	}

    @Override
	public Object call(Object obj) {
        // A non-Identifiable item throws ClassCastException.
        return this.set.contains(((Identifiable) obj).getId()) && Utils.match(this.string, (SearchableItem) obj);
	}
}
