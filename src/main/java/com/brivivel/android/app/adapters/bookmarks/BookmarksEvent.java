/*
 * Immutable value holding an event's name, id, icon URL and bookmark count; toString shows the id,
 * name and count but leaves out the icon URL.
 */
package com.brivivel.android.app.adapters.bookmarks;

/**
 * An event (or the app itself, iconUrl "APP_ICON") with the number of its bookmarks.
 */
public class BookmarksEvent {

    public final String name;
    public final String eventId;
    public final String iconUrl;
    public final int count;

    public BookmarksEvent(String name, String eventId, String iconUrl, int count) {
        this.name = name;
        this.eventId = eventId;
        this.iconUrl = iconUrl;
        this.count = count;
    }

    @Override
    public String toString() {
        return "BookmarksEvent{" + eventId + ", " + name + ", count=" + count + "}";
    }
}
