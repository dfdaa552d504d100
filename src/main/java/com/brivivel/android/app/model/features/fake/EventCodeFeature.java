/*
 * Is an app-made menu entry. Its id and icon are both "event-code", and its name is localized
 * through the context given to it.
 */
package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.app2014apailstateconference.R;

/**
 * Joining an event by its code. The app adds it to the menu itself.
 */
public class EventCodeFeature extends Feature {

    public EventCodeFeature(Context context) {
        super("event-code", context.getString(R.string.feature_event_code), "event-code");
    }
}
