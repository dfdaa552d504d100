/*
 * Immutable value for one group of bookmarks: its count and its feature's id, display name, class
 * and icon. The static factory all builds the catch-all group, taking its name from a localized
 * string resource, so it needs a Context.
 */
package com.brivivel.android.app.adapters.bookmarks;

import android.content.Context;

import com.brivivel.app2014apailstateconference.R;

/**
 * One entry of the favorites group selector: a feature with the number of its bookmarked items,
 * or the "all" group of every bookmark.
 */
public class FeatureBriefcaseGroup {

    public final int count;
    public final String featureId;
    public final String featureName;
    /**
     * Null for the all group; otherwise it is whatever class the caller passes.
     */
    public final Class<?> featureClazz;
    public final String featureIcon;

    public FeatureBriefcaseGroup(int count, String featureId, String featureName,
                                 Class<?> featureClazz, String featureIcon) {
        this.count = count;
        this.featureId = featureId;
        this.featureName = featureName;
        this.featureClazz = featureClazz;
        this.featureIcon = featureIcon;
    }

    /**
     * The group of all bookmarks: featureId "all", no feature class and no icon.
     */
    public static FeatureBriefcaseGroup all(Context context, int count) {
        // The count is stored as given, so the caller must compute the total over every feature.
        return new FeatureBriefcaseGroup(count, "all", context.getString(R.string.all_bookmarks), null, null);
    }

    @Override
    public String toString() {
        return "FeatureBriefcaseGroup{" + featureId + ", " + featureName + ", count=" + count + "}";
    }
}
