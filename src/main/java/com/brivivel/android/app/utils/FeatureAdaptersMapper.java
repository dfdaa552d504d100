/*
 * flatMap step of getStageFeatureAdapters: each feature becomes the Observable of title–adapter
 * pairs that SearchEngine.getFeatureAdapters returns, using the context and query fixed for one
 * search.
 */
package com.brivivel.android.app.utils;

import android.content.Context;

import com.brivivel.android.app.model.features.base.Feature;

import rx.functions.Func1;

final class FeatureAdaptersMapper implements Func1 {

    private final SearchEngine engine;
    private final Context context;
    private final String query;

    private FeatureAdaptersMapper(SearchEngine searchEngine, Context context, String query) {
        this.engine = searchEngine;
        this.context = context;
        this.query = query;
    }

    public static Func1 create(SearchEngine searchEngine, Context context, String query) {
        return new FeatureAdaptersMapper(searchEngine, context, query);
    }

    @Override
    public Object call(Object feature) {
        // Unsupported features come back as Observable.empty() and add nothing to the stream.
        return engine.getFeatureAdapters(context, query, (Feature) feature);
    }
}
