package com.brivivel.android.app.fragments.bookmarks;

import rx.functions.Func1;

/**
 * Maps the group source fixed at creation against each emitted feature source.
 */
final class SourcePairMapper implements Func1 {
	private final rx.Observable source;

	private SourcePairMapper(rx.Observable source) {
		this.source = source;
	}

	public static Func1 create(rx.Observable source) {
		return new SourcePairMapper(source);
	}

    @Override
	public Object call(Object featureSource) {
        return this.source.map(BriefcaseGroupMapper.create((rx.Observable) featureSource)).flatMap(rx.internal.util.UtilityFunctions.identity());
	}
}
