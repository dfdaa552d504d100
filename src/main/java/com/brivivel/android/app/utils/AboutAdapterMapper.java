/*
 * Adapts an untyped Rx map step to the search engine's about adapter builder, with the context and
 * the about feature fixed at creation. Each call hands the matched sections, cast to a raw List,
 * to the engine and returns whatever adapter it builds.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;

import java.util.List;

import rx.functions.Func1;

/**
 * Builds the adapter of the matched about sections of a feature.
 */
final class AboutAdapterMapper implements Func1 {

    private final SearchEngine engine;
    private final Context context;
    private final AboutFeature aboutFeature;

    private AboutAdapterMapper(SearchEngine engine, Context context, AboutFeature aboutFeature) {
        this.engine = engine;
        this.context = context;
        this.aboutFeature = aboutFeature;
    }

    public static Func1 create(SearchEngine engine, Context context, AboutFeature aboutFeature) {
        return new AboutAdapterMapper(engine, context, aboutFeature);
    }

    @Override
    public Object call(Object sections) {
        return engine.createAboutAdapter(context, aboutFeature, (List) sections);
    }
}
