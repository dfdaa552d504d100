/*
 * Config body for the "multi-event" and "single-event" stage types.
 */
package com.brivivel.android.app.model.config;

/**
 * The config of the app itself: how it looks and, when it sells tickets, where.
 */
public class AppConfigDetails extends ConfigDetails {

    /**
     * Null when the config carries no appearance block.
     */
    public Appearance appearance;
    public Ticketing ticketing;

    public static class Appearance {

        public String label;
        /**
         * The app colour, "#RRGGBB".
         */
        public String color;
    }

    public static class Ticketing {

        /**
         * Id of the event on the ticketing site.
         */
        public String eventId;
        /**
         * Whether the app sells tickets.
         */
        public boolean settingsSellTickets;
    }
}
