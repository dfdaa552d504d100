/*
 * Filter predicate that keeps the features belonging to one briefcase group; BriefcaseGroupMapper
 * builds one per group.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.model.features.base.Feature;

import rx.functions.Func1;

final class GroupFeatureMapper implements Func1 {
	private final FeatureBriefcaseGroup group;

	private GroupFeatureMapper(FeatureBriefcaseGroup featureBriefcaseGroup) {
		group = featureBriefcaseGroup;
	}

	public static Func1 create(FeatureBriefcaseGroup featureBriefcaseGroup) {
		return new GroupFeatureMapper(featureBriefcaseGroup);
	}

    @Override
	public Object call(Object feature) {
		// A group id of "all" keeps every feature; otherwise the ids must be equal, e.g. group "x"
		// keeps feature "x" only. The literal comes first, so a null group id falls through to the
		// id comparison, which then fails.
		return "all".equals(this.group.featureId) || ((Feature) feature).id.equals(this.group.featureId);
	}
}
