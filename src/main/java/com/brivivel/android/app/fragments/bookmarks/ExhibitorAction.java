/*
 * Adapts each emitted exhibitor into a call to FavoritesFragment.onExhibitorClick, passing the
 * feature fixed at creation, so every emission reuses the same fragment and feature.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Exhibitor;

import rx.functions.Action1;

final class ExhibitorAction implements Action1 {
	private final FavoritesFragment fragment;
	private final Feature feature;

	private ExhibitorAction(FavoritesFragment favoritesFragment, Feature feature) {
		this.fragment = favoritesFragment;
		this.feature = feature;
	}

	public static Action1 create(FavoritesFragment favoritesFragment, Feature feature) {
		return new ExhibitorAction(favoritesFragment, feature);
	}

    @Override
	public void call(Object exhibitor) {
        // The element is cast to Exhibitor, so a stream carrying any other type throws
        // ClassCastException here.
        this.fragment.onExhibitorClick(this.feature, (Exhibitor) exhibitor);
	}
}
