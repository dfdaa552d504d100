/*
 * Bridges the places adapter's Action1 click callback to SearchEngine.onPlaceClick with the
 * MapFeature captured at creation, so a clicked place is reported under that map feature's name;
 * the argument must be a Place or the cast throws.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.items.Place;

import rx.functions.Action1;

final class PlaceClickListener implements Action1 {

    private final SearchEngine engine;
    private final MapFeature mapFeature;

    private PlaceClickListener(SearchEngine searchEngine, MapFeature mapFeature) {
        this.engine = searchEngine;
        this.mapFeature = mapFeature;
    }

    public static Action1 create(SearchEngine searchEngine, MapFeature mapFeature) {
        return new PlaceClickListener(searchEngine, mapFeature);
    }

    @Override
    public void call(Object place) {
        engine.onPlaceClick(mapFeature, (Place) place);
    }
}
