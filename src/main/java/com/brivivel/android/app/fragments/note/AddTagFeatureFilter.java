package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.Taggable;

/**
 * A per-feature filter. Each Taggable is tested with AddTagFragment.taggableMatchesFeature against
 * the fixed featureId.
 */
final class AddTagFeatureFilter implements rx.c.f_2 {

    public static rx.c.f_2 create(String featureId) {
        return new AddTagFeatureFilter(featureId);
    }

    private final String featureId;

    private AddTagFeatureFilter(String featureId) {
        this.featureId = featureId;
    }

    @Override
    public Object call(Object taggable) {
        return AddTagFragment.taggableMatchesFeature(featureId, (Taggable) taggable);
    }
}
