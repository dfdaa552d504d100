/*
 * Shows a flat list of sponsors with no headers. The base adapter draws each name and, when the
 * controller is non-null, a bookmark icon keyed by the sponsor's id.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;

import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.widget.controller.BookmarkController;

import java.util.List;

/**
 * The sponsors of a list, each with its name and bookmark icon.
 */
public class SponsorsAdapter extends BaseGuideSectionedAdapter<Sponsor> {

    public SponsorsAdapter(Context context, BookmarkController bookmarkController, List<Sponsor> items) {
        super(context, bookmarkController);
        setItems(items);
    }
}
