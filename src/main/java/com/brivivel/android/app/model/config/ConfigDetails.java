/*
 * Base of app and event configs, chosen by the "type" property. visible = true keeps that value in
 * the type field as well, and isEventOrSingleEvent reads it from there. The feature lookups scan
 * features in order and treat a missing list as empty.
 */
package com.brivivel.android.app.model.config;

import com.brivivel.android.app.model.features.base.Feature;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What an app stage offers: its features. Its type tells an app with many events
 * ("multi-event"), an app of a single event ("single-event") and an event of an app ("event").
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type", visible = true)
@JsonSubTypes({
        @JsonSubTypes.Type(value = AppConfigDetails.class, names = {"multi-event", "single-event"}),
        @JsonSubTypes.Type(value = EventConfigDetails.class, name = "event")
})
public abstract class ConfigDetails {

    public String type;
    public List<Feature> features;

    /**
     * The feature with that id, or null.
     */
    public Feature getFeatureById(String id) {
        // A missing list never matches, and neither does a feature without an id; among duplicate
        // ids, the first in order wins.
        if (features != null) {
            for (Feature feature : features) {
                if (feature.id != null && feature.id.equals(id)) {
                    return feature;
                }
            }
        }
        return null;
    }

    /**
     * The features of that class (subclasses included), in config order.
     */
    public <T extends Feature> List<T> getFeaturesByClass(Class<T> featureClass) {
        // Never null: when there are no features, the result is an empty list.
        final List<T> result = new ArrayList<>();
        if (features != null) {
            for (Feature feature : features) {
                if (featureClass.isInstance(feature)) {
                    result.add(featureClass.cast(feature));
                }
            }
        }
        return result;
    }

    /**
     * True for an event, and for an app of a single event: only an app of many events lists
     * events.
     */
    public boolean isEventOrSingleEvent() {
        // A null or unknown type also counts as event or single event, since only the exact
        // "multi-event" returns false.
        return !"multi-event".equals(type);
    }
}
