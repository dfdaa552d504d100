/*
 * Captures the search engine, a context and one exhibitors feature, so that the step turning that
 * feature's matched exhibitor list into an adapter can be passed around as a plain rx function.
 * Each call hands its list back to the engine.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;

import java.util.List;

import rx.functions.Func1;

/**
 * Builds the adapter of the matched exhibitors of a feature.
 */
final class ExhibitorsAdapterMapper implements Func1 {

    private final SearchEngine engine;
    private final Context context;
    private final ExhibitorsFeature exhibitorsFeature;

    private ExhibitorsAdapterMapper(SearchEngine engine, Context context, ExhibitorsFeature exhibitorsFeature) {
        this.engine = engine;
        this.context = context;
        this.exhibitorsFeature = exhibitorsFeature;
    }

    public static Func1 create(SearchEngine engine, Context context, ExhibitorsFeature exhibitorsFeature) {
        return new ExhibitorsAdapterMapper(engine, context, exhibitorsFeature);
    }

    @Override
    public Object call(Object exhibitors) {
        // The raw cast assumes the stream emits lists; any other value throws ClassCastException
        // here.
        return engine.createExhibitorsAdapter(context, exhibitorsFeature, (List) exhibitors);
    }
}
