/*
 * Adapts each emitted attendee into a call to FavoritesFragment.onAttendeeClick, passing the
 * feature fixed at creation, so every emission reuses the same fragment and feature.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.base.Feature;

import rx.functions.Action1;

final class AttendeeAction implements Action1 {
	private final FavoritesFragment fragment;
	private final Feature feature;

	private AttendeeAction(FavoritesFragment favoritesFragment, Feature feature) {
		this.fragment = favoritesFragment;
		this.feature = feature;
	}

	public static Action1 create(FavoritesFragment favoritesFragment, Feature feature) {
		return new AttendeeAction(favoritesFragment, feature);
	}

    @Override
	public void call(Object attendee) {
        // The element is cast to Attendee, so a stream carrying any other type throws
        // ClassCastException here.
        this.fragment.onAttendeeClick(this.feature, (Attendee) attendee);
	}
}
