package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.Taggable;

/**
 * A per-feature filter. Each Taggable is tested with AddTagFragment.matchesTaggable against
 * the fixed featureId.
 */
final class AddTagFeatureFilter implements rx.functions.Func1 {

    public static rx.functions.Func1 create(String featureId) {
        return new AddTagFeatureFilter(featureId);
    }

    private final String featureId;

    private AddTagFeatureFilter(String featureId) {
        this.featureId = featureId;
    }

    @Override
    public Object call(Object taggable) {
        return AddTagFragment.matchesTaggable(featureId, (Taggable) taggable);
    }
}
