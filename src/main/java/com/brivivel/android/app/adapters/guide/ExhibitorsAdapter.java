/*
 * Shows a flat list of exhibitors with no headers. The base adapter draws each name and, when the
 * controller is non-null, a bookmark icon keyed by the exhibitor's id.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;

import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.widget.controller.BookmarkController;

import java.util.List;

/**
 * The exhibitors of a list, each with its name and bookmark icon.
 */
public class ExhibitorsAdapter extends BaseGuideSectionedAdapter<Exhibitor> {

    public ExhibitorsAdapter(Context context, BookmarkController bookmarkController, List<Exhibitor> items) {
        super(context, bookmarkController);
        setItems(items);
    }
}
