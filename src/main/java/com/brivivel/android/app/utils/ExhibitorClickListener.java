/*
 * Adapts an untyped Rx action to the search engine's exhibitor click handler, binding the
 * exhibitors feature at creation so every click carries it. The private constructor leaves create
 * as the only way to get one.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;

import rx.functions.Action1;

/**
 * Forwards exhibitor clicks with their feature, whose name becomes the click's section title.
 */
final class ExhibitorClickListener implements Action1 {

    private final SearchEngine engine;
    private final ExhibitorsFeature exhibitorsFeature;

    private ExhibitorClickListener(SearchEngine engine, ExhibitorsFeature exhibitorsFeature) {
        this.engine = engine;
        this.exhibitorsFeature = exhibitorsFeature;
    }

    public static Action1 create(SearchEngine engine, ExhibitorsFeature exhibitorsFeature) {
        return new ExhibitorClickListener(engine, exhibitorsFeature);
    }

    @Override
    public void call(Object exhibitor) {
        // Anything that is not an Exhibitor fails here with a ClassCastException.
        engine.onExhibitorClick(exhibitorsFeature, (Exhibitor) exhibitor);
    }
}
