/*
 * Finds a feature's icon drawable by name at run time.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;

import com.brivivel.app2014apailstateconference.R;

/**
 * Resources of features.
 */
public final class FeaturesUtils {

    private FeaturesUtils() {
    }

    /**
     * The drawable named ic_feature_ + the feature's icon name (dashes as underscores), or a
     * default one.
     */
    @DrawableRes
    public static int getIconResource(Context context, String icon) {
        // getIdentifier returns 0 for an unknown name, and a null icon also gives 0, so both fall
        // back to the default. For example, the icon map-pin looks up ic_feature_map_pin.
        int id = icon == null ? 0 : context.getResources().getIdentifier(
                "ic_feature_" + icon.replace('-', '_'), "drawable", context.getPackageName());
        return id != 0 ? id : R.drawable.ic_feature_default;
    }
}
