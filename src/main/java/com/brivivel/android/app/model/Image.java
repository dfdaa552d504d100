/*
 * Holds a hosted image's URLs; getURL gives the original's, or null when no origin was sent.
 */
package com.brivivel.android.app.model;

/**
 * An image the backend hosts: the original and a cropped copy.
 */
public class Image {

    public Origin origin;

    public String getURL() {
        return origin == null ? null : origin.url;
    }

    public static class Origin {

        public String url;
        public String cropUrl;
    }
}
