/*
 * Turns an rx action over clicked speakers into a call on the engine. It binds one speakers
 * feature, so onSpeakerClick learns which feature each click belongs to.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.items.Speaker;

import rx.functions.Action1;

/**
 * Forwards speaker clicks with their feature, whose name becomes the click's section title.
 */
final class SpeakerClickListener implements Action1 {

    private final SearchEngine engine;
    private final SpeakersFeature speakersFeature;

    private SpeakerClickListener(SearchEngine engine, SpeakersFeature speakersFeature) {
        this.engine = engine;
        this.speakersFeature = speakersFeature;
    }

    public static Action1 create(SearchEngine engine, SpeakersFeature speakersFeature) {
        return new SpeakerClickListener(engine, speakersFeature);
    }

    @Override
    public void call(Object speaker) {
        // Every value must be a Speaker; any other type fails the cast with ClassCastException.
        engine.onSpeakerClick(speakersFeature, (Speaker) speaker);
    }
}
