package com.brivivel.android.app.fragments.note;

import java.util.List;
import java.util.Set;

import rx.functions.Func1;

/**
 * Captures a List and passes it, ahead of each incoming Set, to the static
 * NotesFragment.intersectIds.
 */
final class TagSetCombineFunc implements Func1 {
    private final List personalizedFeatureItems;

    private TagSetCombineFunc(List personalizedFeatureItems) {
        this.personalizedFeatureItems = personalizedFeatureItems;
    }

    public static Func1 create(List personalizedFeatureItems) {
        return new TagSetCombineFunc(personalizedFeatureItems);
    }

    @Override
    public Object call(Object featureItemIds) {
        return NotesFragment.intersectIds(this.personalizedFeatureItems, (Set) featureItemIds);
    }
}
