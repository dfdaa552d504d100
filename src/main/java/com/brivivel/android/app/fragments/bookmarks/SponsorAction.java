/*
 * Adapts each emitted sponsor into a call to FavoritesFragment.onSponsorClick, passing the feature
 * fixed at creation, so every emission reuses the same fragment and feature.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Sponsor;

import rx.functions.Action1;

final class SponsorAction implements Action1 {
	private final FavoritesFragment fragment;
	private final Feature feature;

	private SponsorAction(FavoritesFragment favoritesFragment, Feature feature) {
		this.fragment = favoritesFragment;
		this.feature = feature;
	}

	public static Action1 create(FavoritesFragment favoritesFragment, Feature feature) {
		return new SponsorAction(favoritesFragment, feature);
	}

    @Override
	public void call(Object sponsor) {
        // The element is cast to Sponsor, so a stream carrying any other type throws
        // ClassCastException here.
        this.fragment.onSponsorClick(this.feature, (Sponsor) sponsor);
	}
}
