/*
 * Implemented by FavoritesFragment's parent to supply the selected feature group that filters the
 * shown features.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

public interface FavoritesHost {
    rx.Observable<FeatureBriefcaseGroup> getFeatureBriefcaseGroup();
}
