/*
 * Is an app-made feature that carries only the ticketing site's event id. Its name comes from
 * string resources, and its id and icon are both "buy-tickets".
 */
package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.app2014apailstateconference.R;

/**
 * The ticket page of the event on the ticketing site, listed last in the guide when the config
 * sells tickets. The app makes it itself.
 */
public class BuyTicketsFeature extends Feature {

    /**
     * Is the event's id on the ticketing site, set once at construction.
     */
    public final String mEventbriteEventId;

    public BuyTicketsFeature(String eventbriteEventId, Context context) {
        super("buy-tickets", context.getString(R.string.feature_buy_tickets), "buy-tickets");
        mEventbriteEventId = eventbriteEventId;
    }
}
