/*
 * Uses BaseGuideSectionedAdapter's rows and binding for attendees, with optional initial items.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;

import com.brivivel.android.app.adapters.guide.BaseGuideSectionedAdapter;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.widget.controller.BookmarkController;

import java.util.List;

/**
 * Attendees, each with their badge name and bookmark icon.
 */
public class AttendeeAdapter extends BaseGuideSectionedAdapter<Attendee> {

    public AttendeeAdapter(Context context, BookmarkController bookmarkController) {
        super(context, bookmarkController);
    }

    /**
     * Fills the list at once through setItems.
     */
    public AttendeeAdapter(Context context, BookmarkController bookmarkController, List<Attendee> attendees) {
        this(context, bookmarkController);
        setItems(attendees);
    }
}
