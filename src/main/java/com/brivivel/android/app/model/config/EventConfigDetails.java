/*
 * Extends the shared config details with the card the event shows in lists.
 */
package com.brivivel.android.app.model.config;

import com.brivivel.android.app.model.events.EventCard;

/**
 * The config of an event of the app.
 */
public class EventConfigDetails extends ConfigDetails {

    public EventCard card;
}
