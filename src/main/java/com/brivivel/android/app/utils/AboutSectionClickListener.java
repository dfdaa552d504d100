/*
 * Bridges the about adapter's Action1 click callback to SearchEngine.onAboutSectionClick, adding
 * the AboutFeature captured at creation so the click is reported under that feature's name;
 * createAboutAdapter builds one for each about adapter.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.items.AboutSection;

import rx.functions.Action1;

final class AboutSectionClickListener implements Action1 {

    private final SearchEngine engine;
    private final AboutFeature aboutFeature;

    private AboutSectionClickListener(SearchEngine searchEngine, AboutFeature aboutFeature) {
        this.engine = searchEngine;
        this.aboutFeature = aboutFeature;
    }

    public static Action1 create(SearchEngine searchEngine, AboutFeature aboutFeature) {
        return new AboutSectionClickListener(searchEngine, aboutFeature);
    }

    @Override
    public void call(Object section) {
        // The raw argument must be an AboutSection, or the cast throws.
        engine.onAboutSectionClick(aboutFeature, (AboutSection) section);
    }
}
