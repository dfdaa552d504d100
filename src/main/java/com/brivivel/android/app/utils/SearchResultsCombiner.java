/*
 * Holds the pending stream of feature sections. When the attendee section arrives, both are handed
 * together to the engine's combineResults.
 */
package com.brivivel.android.app.utils;

import android.util.Pair;

import rx.Observable;
import rx.functions.Func1;

/**
 * Puts the attendee section ahead of the feature sections and builds the result.
 */
final class SearchResultsCombiner implements Func1 {

    private final SearchEngine engine;
    private final Observable featuresAdapters;

    private SearchResultsCombiner(SearchEngine engine, Observable featuresAdapters) {
        this.engine = engine;
        this.featuresAdapters = featuresAdapters;
    }

    public static Func1 create(SearchEngine engine, Observable featuresAdapters) {
        return new SearchResultsCombiner(engine, featuresAdapters);
    }

    @Override
    public Object call(Object attendeeAdapterPair) {
        // The emitted value must be an android.util.Pair, or the cast fails.
        return engine.combineResults(featuresAdapters, (Pair) attendeeAdapterPair);
    }
}
