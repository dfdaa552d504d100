/*
 * Is the base of the notification kinds listed below. Jackson picks the subclass from the existing
 * "type" property, using each subclass's @JsonTypeName, since the listed types give no names. The
 * same annotation fills the type field when an object is built.
 */
package com.brivivel.android.app.model.notifications;

import com.brivivel.android.app.model.attendee.LikeStory;
import com.brivivel.android.app.model.attendee.ReplyStory;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Date;

/**
 * Something the user is told about, in an event. Ids grow with time, so they compare as versions.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type")
@JsonSubTypes({
        @JsonSubTypes.Type(LikeStory.class),
        @JsonSubTypes.Type(ReplyStory.class),
        @JsonSubTypes.Type(Announcement.class)
})
public abstract class Notification {

    /**
     * The kind of notification, the type name of its class: written with its other fields.
     */
    public final String type = getClass().getAnnotation(JsonTypeName.class).value();

    public String id;
    // Holds the id of the event the notification belongs to. BriefcaseHelper builds a clear key
    // per event from it.
    public String event;
    public Date timestamp;

    public String getId() {
        return id;
    }

    public String getEvent() {
        return event;
    }

    public Date getTimeStamp() {
        return timestamp;
    }
}
