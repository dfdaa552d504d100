/*
 * Wraps the stage's attendees as an ItemsFeature, so they go through the same bookmark and tag
 * paths as config items. Its id and icon are both "attendees", and its name comes from resources.
 */
package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.base.ItemsFeature;
import com.brivivel.app2014apailstateconference.R;

import java.util.List;

/**
 * The attendees of the stage, shown as a feature: in the menu, and with the attendees as items
 * among the bookmarkable features. The app makes it itself.
 */
public class FakeAttnedeeFeature extends ItemsFeature<Attendee> {

    /**
     * With this constructor, items stays null until it is set.
     */
    public FakeAttnedeeFeature(Context context) {
        super("attendees", context.getString(R.string.feature_attendees), "attendees");
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show in the feature.
     */
    public FakeAttnedeeFeature(List<Attendee> attendees, Context context) {
        this(context);
        items = attendees;
    }
}
