package com.brivivel.android.app.fragments;

import java.util.List;

/**
 * Holds isSingle and the app id from creation; each call passes them along with the incoming list.
 */
final class SplitBriefcasesByEventFunc implements rx.functions.Func1 {
    private final boolean isSingle;
    private final String appId;

    private SplitBriefcasesByEventFunc(boolean isSingle, String appId) {
        this.isSingle = isSingle;
        this.appId = appId;
    }

    public static rx.functions.Func1 create(boolean isSingle, String appId) {
        return new SplitBriefcasesByEventFunc(isSingle, appId);
    }

    @Override
    public Object call(Object briefcases) {
        return FavoritesNotesByEventFragment.splitBriefcases(isSingle, appId, (List) briefcases);
    }
}
