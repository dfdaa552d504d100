/*
 * Wraps the engine's buildSectionedAdapters as an rx function, so a collected list of sections can
 * be mapped into the merged result.
 */
package com.brivivel.android.app.utils;

import java.util.List;

import rx.functions.Func1;

/**
 * Builds the merged result, with its section index, from the titled sections.
 */
final class SectionedAdapterBuilder implements Func1 {

    private final SearchEngine engine;

    private SectionedAdapterBuilder(SearchEngine engine) {
        this.engine = engine;
    }

    public static Func1 create(SearchEngine engine) {
        return new SectionedAdapterBuilder(engine);
    }

    @Override
    public Object call(Object adapters) {
        // A value that is not a List throws ClassCastException here.
        return engine.buildSectionedAdapters((List) adapters);
    }
}
