/*
 * Holds one event's id and list card, plus the user's standing in it, in plain public fields with
 * no logic.
 */
package com.brivivel.android.app.model.events;

import com.brivivel.android.app.model.attendee.Attendee;

/**
 * An event of the app, as the user sees it: their attendee in it (null when they never joined),
 * whether they may enter it and whether they attended it.
 */
public class Event {

    public String id;
    public Attendee attendee;
    public boolean access;
    public boolean attended;
    public EventCard card;
}
