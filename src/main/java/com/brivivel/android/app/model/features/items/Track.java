/*
 * Is a schedule track. It turns its colour string into an Android colour int and falls back to
 * grey when it can't.
 */
package com.brivivel.android.app.model.features.items;

import android.graphics.Color;

/**
 * A track of a schedule: sessions name it by id and show its colour.
 */
public class Track {

    public String id;
    public String title;
    /**
     * The colour as the backend sends it: "#RRGGBB" (or "#AARRGGBB"), the "#" may be missing.
     */
    public String color;

    /**
     * The track's colour; grey when it is missing or unreadable.
     */
    public int parseColor() {
        if (color == null) {
            return Color.GRAY;
        }
        try {
            // Example: "ff0000" becomes "#ff0000", which is red. "#zz0000" throws, since
            // NumberFormatException is an IllegalArgumentException, and so gives grey.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return Color.GRAY;
        }
    }
}
