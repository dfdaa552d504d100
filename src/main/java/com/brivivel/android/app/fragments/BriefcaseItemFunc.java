/*
 * Stateless, shared Rx function that maps each FeatureItemBriefcase to the result of the
 * fragment's static isVisibleBriefcase. The one instance from getInstance serves every caller.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;

final class BriefcaseItemFunc implements rx.functions.Func1 {
    private static final BriefcaseItemFunc INSTANCE = new BriefcaseItemFunc();

    private BriefcaseItemFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object item) {
        return FavoritesNotesByEventFragment.isVisibleBriefcase((FeatureItemBriefcase) item);
    }
}
