/*
 * Is an organizer message whose text sits in entry. Its type name "announcement" also fills
 * Notification's type field.
 */
package com.brivivel.android.app.model.notifications;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * A message of the organizers.
 */
@JsonTypeName("announcement")
public class Announcement extends Notification {

    public Entry entry;

    public static class Entry {

        public String text;
    }
}
