/*
 * Is an app-made menu entry. Its id and icon are both "timeline", and its name is localized
 * through the given context.
 */
package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.app2014apailstateconference.R;

/**
 * The timeline of posts of the event's attendees. The app adds it to the menu itself.
 */
public class TimeLineFeature extends Feature {

    public TimeLineFeature(Context context) {
        super("timeline", context.getString(R.string.feature_timeline), "timeline");
    }
}
