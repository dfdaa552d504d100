/*
 * Fixes the engine, a context and one sponsors feature, so the step that turns that feature's
 * matched sponsors into an adapter can run as an rx map function.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;

import java.util.List;

import rx.functions.Func1;

/**
 * Builds the adapter of the matched sponsors of a feature.
 */
final class SponsorsAdapterMapper implements Func1 {

    private final SearchEngine engine;
    private final Context context;
    private final SponsorsFeature sponsorsFeature;

    private SponsorsAdapterMapper(SearchEngine engine, Context context, SponsorsFeature sponsorsFeature) {
        this.engine = engine;
        this.context = context;
        this.sponsorsFeature = sponsorsFeature;
    }

    public static Func1 create(SearchEngine engine, Context context, SponsorsFeature sponsorsFeature) {
        return new SponsorsAdapterMapper(engine, context, sponsorsFeature);
    }

    @Override
    public Object call(Object sponsors) {
        // A value that is not a list fails this cast; the list's elements are not checked here.
        return engine.createSponsorsAdapter(context, sponsorsFeature, (List) sponsors);
    }
}
