/*
 * Holds the badge an attendee shows, with display names and an icon, as plain fields.
 */
package com.brivivel.android.app.model.profile;

import com.brivivel.android.app.model.Image;

/**
 * The badge a user shows to the other attendees.
 */
public class Badge {

    public String id;
    public Attrs attrs;

    public static class Attrs {

        public String name;
        public String firstName;
        public String lastName;
        public Image icon;
    }
}
