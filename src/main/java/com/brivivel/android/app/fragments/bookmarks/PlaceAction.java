/*
 * Adapts each emitted place into a call to FavoritesFragment.onPlaceClick, passing the feature
 * fixed at creation, so every emission reuses the same fragment and feature.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Place;

import rx.functions.Action1;

final class PlaceAction implements Action1 {
	private final FavoritesFragment fragment;
	private final Feature feature;

	private PlaceAction(FavoritesFragment favoritesFragment, Feature feature) {
		this.fragment = favoritesFragment;
		this.feature = feature;
	}

	public static Action1 create(FavoritesFragment favoritesFragment, Feature feature) {
		return new PlaceAction(favoritesFragment, feature);
	}

    @Override
	public void call(Object place) {
        // The element is cast to Place, so a stream carrying any other type throws
        // ClassCastException here.
        this.fragment.onPlaceClick(this.feature, (Place) place);
	}
}
