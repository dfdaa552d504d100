/*
 * Answers questions about the app from its packaged resources, so each value is fixed per build
 * and configuration rather than fetched.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.brivivel.app2014apailstateconference.R;

/**
 * What the app is, from its resources: its name and icon, whether it is a single event and
 * whether it has the social features (profile, chat).
 */
public class AppMetadataHelper {

    private final Context context;

    public AppMetadataHelper(Context context) {
        this.context = context;
    }

    public boolean isSingle() {
        return context.getResources().getBoolean(R.bool.app_is_single);
    }

    public boolean isSocial() {
        return context.getResources().getBoolean(R.bool.app_is_social);
    }

    public String getApplicationName() {
        return context.getString(R.string.app_name);
    }

    public Drawable getApplicationIconDrawable() {
        // Loads the icon through the package manager on every call; nothing is cached here.
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }
}
