package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.Taggable;

/**
 * A per-feature filter. Each Taggable is tested with AddTagFragment.matchesTaggable against
 * the fixed query.
 */
final class AddTagFeatureFilter implements rx.functions.Func1 {

    public static rx.functions.Func1 create(String query) {
        return new AddTagFeatureFilter(query);
    }

    private final String query;

    private AddTagFeatureFilter(String query) {
        this.query = query;
    }

    @Override
    public Object call(Object taggable) {
        return AddTagFragment.matchesTaggable(query, (Taggable) taggable);
    }
}
