package com.brivivel.android.app.fragments.bookmarks;

import rx.functions.Func1;

/**
 * Passes the source fixed at creation to the fragment along with each emitted value.
 */
final class SourcePairMapper implements Func1 {
	private final rx.c_2 source;

	private SourcePairMapper(rx.c_2 source) {
		this.source = source;
	}

	public static Func1 create(rx.c_2 source) {
		return new SourcePairMapper(source);
	}

    @Override
	public Object call(Object obj) {
        return FavoritesFragment._lambda$onViewCreated$6(this.source, (rx.c_2) obj);
	}
}
