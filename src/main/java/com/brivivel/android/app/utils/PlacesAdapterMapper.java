/*
 * Fixes the engine, a context and one map feature, so the engine's places-adapter step can be used
 * as an rx map function over that feature's matched place list.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import com.brivivel.android.app.model.features.guide.MapFeature;

import java.util.List;

import rx.functions.Func1;

/**
 * Builds the adapter of the matched places of a map feature.
 */
final class PlacesAdapterMapper implements Func1 {

    private final SearchEngine engine;
    private final Context context;
    private final MapFeature mapFeature;

    private PlacesAdapterMapper(SearchEngine engine, Context context, MapFeature mapFeature) {
        this.engine = engine;
        this.context = context;
        this.mapFeature = mapFeature;
    }

    public static Func1 create(SearchEngine engine, Context context, MapFeature mapFeature) {
        return new PlacesAdapterMapper(engine, context, mapFeature);
    }

    @Override
    public Object call(Object places) {
        // Each emitted value must be a List; the raw cast hands the engine an unchecked list.
        return engine.createPlacesAdapter(context, mapFeature, (List) places);
    }
}
