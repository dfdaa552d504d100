/*
 * Is an app-made menu entry. Its id and icon are both "favorites-notes", and its name is localized
 * through the given context.
 */
package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.app2014apailstateconference.R;

/**
 * The user's favorites and notes. The app adds it to the menu itself.
 */
public class FavoritesNotesFeature extends Feature {

    public FavoritesNotesFeature(Context context) {
        super("favorites-notes", context.getString(R.string.feature_favorites_notes), "favorites-notes");
    }
}
