/*
 * Base of every briefcase entry kind, which Jackson reads and writes through the "type" property.
 * Because the type field reads @JsonTypeName from the runtime class, a concrete subclass without
 * that annotation throws NullPointerException when constructed.
 */
package com.brivivel.android.app.model.briefcase;

import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * An entry of the user's briefcase, kept on the device and on the server: what the user saved in
 * an event (its id, or the app's), with attributes of its kind. Entries are hidden, never deleted;
 * of two versions of an entry the later timestamp wins.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type")
@JsonSubTypes({
        // Each listed class maps by its own @JsonTypeName; a subclass that is not listed here
        // cannot be read back from its type.
        @JsonSubTypes.Type(BookmarkableBriefcase.class),
        @JsonSubTypes.Type(ScheduleBriefcase.class),
        @JsonSubTypes.Type(NoteBriefcase.class),
        @JsonSubTypes.Type(ChatReadBriefcase.class),
        @JsonSubTypes.Type(NotificationReadBriefcase.class),
        @JsonSubTypes.Type(NotificationClearBriefcase.class)
})
public abstract class BaseBriefcase<A> {

    /**
     * The kind of entry, the type name of its class: written with its other fields, so that any
     * list of entries maps back to their classes.
     */
    public final String type = getClass().getAnnotation(JsonTypeName.class).value();
    public String id;
    public A attrs;
    // Starts as not hidden, so a new entry stays visible until status is set.
    public Hidden hidden = new Hidden();
    /**
     * Time of the last change, in milliseconds.
     */
    public long timestamp;
    public String event;

    // False when hidden is missing, so an entry read without that field counts as visible.
    public boolean isBriefcaseHidden() {
        return hidden != null && hidden.status;
    }

    public String getEvent() {
        return event;
    }

    public static class Hidden {

        public boolean status;
    }
}
