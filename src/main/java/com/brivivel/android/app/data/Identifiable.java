/*
 * Gives subclasses a public id field, returned unchanged by getId.
 */
package com.brivivel.android.app.data;

/**
 * Anything the backend gives an id: items of the guide, attendees, places.
 */
public abstract class Identifiable {

    public String id;

    public String getId() {
        return id;
    }
}
