package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import rx.functions.Func0;

/**
 * Defers the read until invoked, and every call uses the feature fixed at creation.
 */
final class FeatureSupplier implements Func0 {
	private final Feature feature;

	private FeatureSupplier(Feature feature) {
		this.feature = feature;
	}

	public static Func0 create(Feature feature) {
		return new FeatureSupplier(feature);
	}

    @Override
	public Object call() {
		return ((ScheduleFeature) this.feature).settings.isPersonalized;
	}
}
