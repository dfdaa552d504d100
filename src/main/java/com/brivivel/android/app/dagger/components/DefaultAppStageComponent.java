package com.brivivel.android.app.dagger.components;

import android.content.Context;

/**
 * Hand-written component: builds the objects of one stage once and fills the injected fields.
 */
public class DefaultAppStageComponent implements AppStageComponent {

    final Context context;
    final String appId;
    final String eventId;

    public DefaultAppStageComponent(Context context, String appId, String eventId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.eventId = eventId;
    }
}
