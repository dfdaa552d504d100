/*
 * Turns an rx action over clicked sponsors into a call on the engine. It binds one sponsors
 * feature, so onSponsorClick learns which feature each click belongs to.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Sponsor;

import rx.functions.Action1;

/**
 * Forwards sponsor clicks with their feature, whose name becomes the click's section title.
 */
final class SponsorClickListener implements Action1 {

    private final SearchEngine engine;
    private final SponsorsFeature sponsorsFeature;

    private SponsorClickListener(SearchEngine engine, SponsorsFeature sponsorsFeature) {
        this.engine = engine;
        this.sponsorsFeature = sponsorsFeature;
    }

    public static Action1 create(SearchEngine engine, SponsorsFeature sponsorsFeature) {
        return new SponsorClickListener(engine, sponsorsFeature);
    }

    @Override
    public void call(Object sponsor) {
        // Every value must be a Sponsor; any other type fails the cast with ClassCastException.
        engine.onSponsorClick(sponsorsFeature, (Sponsor) sponsor);
    }
}
