/*
 * Links a note to an attendee or guide item and to the event that item belongs to.
 */
package com.brivivel.android.app.model.briefcase.notes;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * The tag of a note: the tagged object (its kind kept beside its fields) and the event it belongs
 * to.
 */
public class ObjectTag {

    /**
     * The "kind" property written beside the object picks its class among these six; since no
     * defaultImpl is given, a kind not listed here fails to deserialize.
     */
    @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "kind")
    @JsonSubTypes({
            @JsonSubTypes.Type(value = Attendee.class, name = "attendee"),
            @JsonSubTypes.Type(value = Session.class, name = "session"),
            @JsonSubTypes.Type(value = Speaker.class, name = "speaker"),
            @JsonSubTypes.Type(value = Sponsor.class, name = "sponsor"),
            @JsonSubTypes.Type(value = Exhibitor.class, name = "exhibitor"),
            @JsonSubTypes.Type(value = Place.class, name = "place")
    })
    public Taggable object;
    /**
     * Id of the tagged object's event.
     */
    public String event;
}
