/*
 * Builds an implicit plain-text send intent and lets the system chooser route it.
 */
package com.brivivel.android.app.utils;

import android.content.Intent;

import com.brivivel.android.app.activities.base.BaseAppActivity;

/**
 * Intents to other apps.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * Lets the user pick an app to send the text with.
     */
    public static void shareWith(BaseAppActivity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        // A null chooser title leaves the system's default heading.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
