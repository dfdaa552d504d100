/*
 * Shared body of the like and reply notifications: who acted, identified by their badge, and the
 * content acted on.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.timeline.TimeLinePostContentEntry;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.LinkedHashMap;

/**
 * What another attendee did with the user's timeline content.
 */
public abstract class AbstractStory extends Notification {

    public Entry entry;

    /**
     * The "type" property of target picks its class: "post" maps to TimeLinePostContentEntry, and
     * anything else falls back to a LinkedHashMap of the raw fields.
     */
    public static class Entry {

        public Actor actor;
        /**
         * The user's content it is about: a post, or a photo (kept as its fields).
         */
        @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type", defaultImpl = LinkedHashMap.class)
        @JsonSubTypes(@JsonSubTypes.Type(value = TimeLinePostContentEntry.class, name = "post"))
        public Object target;
    }

    public static class Actor {

        public Badge badge;
    }
}
