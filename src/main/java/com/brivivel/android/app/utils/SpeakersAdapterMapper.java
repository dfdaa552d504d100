/*
 * Fixes the engine, a context and one speakers feature, so the step that turns that feature's
 * matched speakers into an adapter can run as an rx map function.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;

import java.util.List;

import rx.functions.Func1;

/**
 * Builds the adapter of the matched speakers of a feature.
 */
final class SpeakersAdapterMapper implements Func1 {

    private final SearchEngine engine;
    private final Context context;
    private final SpeakersFeature speakersFeature;

    private SpeakersAdapterMapper(SearchEngine engine, Context context, SpeakersFeature speakersFeature) {
        this.engine = engine;
        this.context = context;
        this.speakersFeature = speakersFeature;
    }

    public static Func1 create(SearchEngine engine, Context context, SpeakersFeature speakersFeature) {
        return new SpeakersAdapterMapper(engine, context, speakersFeature);
    }

    @Override
    public Object call(Object speakers) {
        // A value that is not a list fails this cast; the list's elements are not checked here.
        return engine.createSpeakersAdapter(context, speakersFeature, (List) speakers);
    }
}
