/*
 * Is the base of every guide feature, whether Jackson builds it from the stage config or the app
 * builds it through the protected constructor. The "type" property of the JSON picks the subclass
 * from the list below, and a missing or unknown type yields a plain Feature. Because the type info
 * is visible, the same value also lands in the type field. Features sort by priority through
 * HasPriority. A subclass that adds items exposes them through HasItems, BookmarkableFeature or
 * HasTaggableItems.
 */
package com.brivivel.android.app.model.features.base;

import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.model.features.fake.ContactScanFeature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.CompaniesFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.guide.list.StaffFeature;
import com.brivivel.android.app.model.features.guide.page.ExhibitMapFeature;
import com.brivivel.android.app.model.features.guide.page.InteractiveMapFeature;
import com.brivivel.android.app.model.features.guide.page.NewsFeature;
import com.brivivel.android.app.model.features.guide.page.TwitterFeature;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * A feature of an app stage's guide. The config names its class by its type; a type the app does
 * not know stays a plain Feature.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type", visible = true, defaultImpl = Feature.class)
@JsonSubTypes({
        // Each name maps to one class. ExhibitMap, News and Twitter all extend WebViewFeature, yet
        // each keeps a name of its own, so each still deserializes to its own subclass.
        @JsonSubTypes.Type(value = ScheduleFeature.class, name = "feature-schedule"),
        @JsonSubTypes.Type(value = SpeakersFeature.class, name = "feature-speakers"),
        @JsonSubTypes.Type(value = SponsorsFeature.class, name = "feature-sponsors"),
        @JsonSubTypes.Type(value = StaffFeature.class, name = "feature-staff"),
        @JsonSubTypes.Type(value = CompaniesFeature.class, name = "feature-companies"),
        @JsonSubTypes.Type(value = ExhibitorsFeature.class, name = "feature-exhibitors"),
        @JsonSubTypes.Type(value = AboutFeature.class, name = "feature-about"),
        @JsonSubTypes.Type(value = MapFeature.class, name = "feature-maps"),
        @JsonSubTypes.Type(value = NewsFeature.class, name = "feature-news"),
        @JsonSubTypes.Type(value = TwitterFeature.class, name = "feature-twitter"),
        @JsonSubTypes.Type(value = ExhibitMapFeature.class, name = "feature-exhibit-map"),
        @JsonSubTypes.Type(value = InteractiveMapFeature.class, name = "feature-interactive-maps"),
        @JsonSubTypes.Type(value = WebViewFeature.class, name = "feature-webview"),
        @JsonSubTypes.Type(value = ContactScanFeature.class, name = "feature-contact-scan")
})
public class Feature implements HasPriority {

    public String id;
    public String name;
    /**
     * Name of the feature's icon.
     */
    public String icon;
    // Holds the same JSON value that chose the subclass. It stays null for features the app makes
    // itself.
    public String type;
    // Stays 0 unless the config sets it. A lower value sorts first, so every app-made feature
    // shares 0 and ties with any config feature of priority 0.
    public int priority;

    // Jackson needs this no-argument constructor to build features from the config.
    public Feature() {
    }

    /**
     * For the features the app makes itself, which come from no config.
     */
    protected Feature(String id, String name, String icon) {
        // Type and priority are left unset here, so they stay null and 0.
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    @Override
    public int getPriority() {
        return priority;
    }
}
