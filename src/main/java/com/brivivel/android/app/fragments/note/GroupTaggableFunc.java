/*
 * Builds a mapping function for one group: each taggable feature is checked against the captured
 * group by NotesFragment.isInGroup, and that result is returned unchanged.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.model.features.HasTaggableItems;

import rx.functions.Func1;

/**
 * The same FeatureBriefcaseGroup, fixed at creation, accompanies every HasTaggableItems into
 * NotesFragment.isInGroup; any other input type throws ClassCastException.
 */
final class GroupTaggableFunc implements Func1 {
    /**
     * Bound once per instance, so each group needs its own function from create.
     */
    private final FeatureBriefcaseGroup featureBriefcaseGroup;

    private GroupTaggableFunc(FeatureBriefcaseGroup featureBriefcaseGroup) {
        this.featureBriefcaseGroup = featureBriefcaseGroup;
    }

    public static Func1 create(FeatureBriefcaseGroup featureBriefcaseGroup) {
        return new GroupTaggableFunc(featureBriefcaseGroup);
    }

    @Override
    public Object call(Object feature) {
        // The group always goes first, the feature second.
        return NotesFragment.isInGroup(this.featureBriefcaseGroup, (HasTaggableItems) feature);
    }
}
