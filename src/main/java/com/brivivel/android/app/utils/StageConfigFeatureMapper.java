/*
 * First flatMap step of SearchEngine.search: the first application config emitted is passed to
 * getStageFeatureAdapters, which sorts its features and returns one stream of title–adapter pairs,
 * using the context and query fixed for this search.
 */
package com.brivivel.android.app.utils;

import android.content.Context;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.functions.Func1;

final class StageConfigFeatureMapper implements Func1 {

    private final SearchEngine engine;
    private final Context context;
    private final String query;

    private StageConfigFeatureMapper(SearchEngine searchEngine, Context context, String query) {
        this.engine = searchEngine;
        this.context = context;
        this.query = query;
    }

    public static Func1 create(SearchEngine searchEngine, Context context, String query) {
        return new StageConfigFeatureMapper(searchEngine, context, query);
    }

    @Override
    public Object call(Object config) {
        // The argument must be an AppStageConfig or the cast throws.
        return engine.getStageFeatureAdapters(context, query, (AppStageConfig) config);
    }
}
