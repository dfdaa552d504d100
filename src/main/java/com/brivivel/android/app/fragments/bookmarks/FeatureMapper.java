/*
 * Filter predicate that keeps non-schedule features and drops schedule features marked
 * personalized.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.utils.Utils;

import rx.functions.Func1;

final class FeatureMapper implements Func1 {
	private static final FeatureMapper INSTANCE = new FeatureMapper();

	private FeatureMapper() {}

	public static Func1 getInstance() {
		return INSTANCE;
	}

    @Override
	public Object call(Object feature) {
		// Any non-schedule feature passes at once; a ScheduleFeature passes only when the
		// isPersonalized value read through FeatureSupplier, with false handed to Utils.nullSafe
		// as the default, comes out false.
		return !(feature instanceof ScheduleFeature) || !(Boolean) Utils.nullSafe(FeatureSupplier.create((Feature) feature), false);
	}
}
