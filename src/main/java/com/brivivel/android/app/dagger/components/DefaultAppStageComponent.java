package com.brivivel.android.app.dagger.components;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Hand-written component: builds the objects of one stage once and fills the injected fields.
 */
public class DefaultAppStageComponent implements AppStageComponent {

    final Context context;
    final String appId;
    final String eventId;

    /**
     * Maps the backend's JSON to the model and back: by public fields only (the model's methods
     * are no properties), ignoring what the model does not know.
     */
    public final ObjectMapper objectMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .setVisibility(PropertyAccessor.GETTER, JsonAutoDetect.Visibility.NONE)
            .setVisibility(PropertyAccessor.IS_GETTER, JsonAutoDetect.Visibility.NONE);

    public DefaultAppStageComponent(Context context, String appId, String eventId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.eventId = eventId;
    }
}
