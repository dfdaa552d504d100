/*
 * For one briefcase group, builds an Observable that emits a single list of the bookmarkable
 * features from the source that belong to that group.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.model.features.BookmarkableFeature;

import rx.functions.Func1;

final class BriefcaseGroupMapper implements Func1 {
	private final rx.Observable source;

	private BriefcaseGroupMapper(rx.Observable source) {
		this.source = source;
	}

	public static Func1 create(rx.Observable source) {
		return new BriefcaseGroupMapper(source);
	}

    @Override
	public Object call(Object group) {
        // toList emits only once the source completes, so a source that never completes yields
        // nothing; a group id of "all" lets every feature through.
        return this.source.filter(GroupFeatureMapper.create((FeatureBriefcaseGroup) group)).ofType(BookmarkableFeature.class).toList();
	}
}
