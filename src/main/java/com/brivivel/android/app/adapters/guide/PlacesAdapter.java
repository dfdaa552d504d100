/*
 * Shows a flat list of places with no headers. The base adapter draws each name and, when the
 * controller is non-null, a bookmark icon keyed by the place's id.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;

import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.widget.controller.BookmarkController;

import java.util.List;

/**
 * The places of a map, each with its name and bookmark icon.
 */
public class PlacesAdapter extends BaseGuideSectionedAdapter<Place> {

    public PlacesAdapter(Context context, BookmarkController bookmarkController, List<Place> items) {
        super(context, bookmarkController);
        setItems(items);
    }
}
