/*
 * Adapts each emitted speaker into a call to FavoritesFragment.onSpeakerClick, passing the feature
 * fixed at creation, so every emission reuses the same fragment and feature.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Speaker;

import rx.functions.Action1;

final class SpeakerAction implements Action1 {
	private final FavoritesFragment fragment;
	private final Feature feature;

	private SpeakerAction(FavoritesFragment favoritesFragment, Feature feature) {
		this.fragment = favoritesFragment;
		this.feature = feature;
	}

	public static Action1 create(FavoritesFragment favoritesFragment, Feature feature) {
		return new SpeakerAction(favoritesFragment, feature);
	}

    @Override
	public void call(Object speaker) {
        // The element is cast to Speaker, so a stream carrying any other type throws
        // ClassCastException here.
        this.fragment.onSpeakerClick(this.feature, (Speaker) speaker);
	}
}
