/*
 * Exposes the config's sections list as the feature's items. It does not extend ItemsFeature, so
 * its sections are neither bookmarkable nor taggable.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.AboutSection;

import java.util.List;

/**
 * Pages about the event, one per section.
 */
public class AboutFeature extends Feature implements HasItems<AboutSection> {

    public List<AboutSection> sections;

    @Override
    public List<AboutSection> getItems() {
        // Returns the field itself, not a copy, and null when the config has no sections.
        return sections;
    }
}
