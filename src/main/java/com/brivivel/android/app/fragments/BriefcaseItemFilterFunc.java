package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;

/**
 * Keeps isSingle and the app id from creation and applies them to every briefcase item passed in.
 */
final class BriefcaseItemFilterFunc implements rx.functions.Func1 {
    private final boolean isSingle;
    private final String appId;

    private BriefcaseItemFilterFunc(boolean isSingle, String appId) {
        this.isSingle = isSingle;
        this.appId = appId;
    }

    public static rx.functions.Func1 create(boolean isSingle, String appId) {
        return new BriefcaseItemFilterFunc(isSingle, appId);
    }

    @Override
    public Object call(Object item) {
        return FavoritesNotesByEventFragment.eventKeyFor(isSingle, appId, (FeatureItemBriefcase) item);
    }
}
