/*
 * Plain data for an event's entry in lists: a name, an icon and a visibility string, with no logic
 * of its own.
 */
package com.brivivel.android.app.model.events;

import com.brivivel.android.app.model.Image;

/**
 * How an event presents itself in lists.
 */
public class EventCard {

    public String name;
    public Image icon;
    /**
     * "hidden" for an event the lists leave out unless the user attended it.
     */
    public String visibility;
}
