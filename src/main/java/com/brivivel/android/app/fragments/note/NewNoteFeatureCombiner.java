/*
 * Two-argument combiner that takes a Feature and a stream and returns whatever
 * NewNoteFragment.combineFeatureBriefcases makes of them. It holds no state, so one shared
 * instance is used, and mismatched types fail the casts.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.base.Feature;

final class NewNoteFeatureCombiner implements rx.functions.Func2 {

    private static final NewNoteFeatureCombiner INSTANCE = new NewNoteFeatureCombiner();

    private NewNoteFeatureCombiner() {}

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object feature, Object listObservable) {
        return NewNoteFragment.combineFeatureBriefcases((Feature) feature, (rx.Observable) listObservable);
    }
}
