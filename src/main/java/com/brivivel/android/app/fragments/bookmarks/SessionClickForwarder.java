/*
 * Adapts the sessions adapter's click callback into a call to FavoritesFragment.onSessionClick,
 * adding the feature fixed at creation so the fragment gets the feature together with the clicked
 * session.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.guide.schedule.BaseSessionsAdapter$SessionClickListener;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Session;

final class SessionClickForwarder implements BaseSessionsAdapter$SessionClickListener {
	private final FavoritesFragment fragment;
	private final Feature feature;

	private SessionClickForwarder(FavoritesFragment favoritesFragment, Feature feature) {
		this.fragment = favoritesFragment;
		this.feature = feature;
	}

	public static BaseSessionsAdapter$SessionClickListener create(FavoritesFragment favoritesFragment, Feature feature) {
		return new SessionClickForwarder(favoritesFragment, feature);
	}

    @Override
	public void onSessionClicked(Session session, int position) {
        // The position is passed through unchanged with the session; each click reuses the same
        // fragment and feature.
        this.fragment.onSessionClick(this.feature, session, position);
	}
}
