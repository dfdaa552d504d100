/*
 * Is an app-made menu entry. Its id and icon are both "events", and its name is localized through
 * the context given to it.
 */
package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.app2014apailstateconference.R;

/**
 * The events of a multi-event app. The app adds it to the menu itself.
 */
public class EventFeature extends Feature {

    public EventFeature(Context context) {
        super("events", context.getString(R.string.feature_events), "events");
    }
}
