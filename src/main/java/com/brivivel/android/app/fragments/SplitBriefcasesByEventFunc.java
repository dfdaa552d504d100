package com.brivivel.android.app.fragments;

import java.util.List;

/**
 * Holds the flag and query fixed at creation; each call passes them along with the incoming list.
 */
final class SplitBriefcasesByEventFunc implements rx.functions.Func1 {
    private final boolean flag;
    private final String query;

    private SplitBriefcasesByEventFunc(boolean flag, String query) {
        this.flag = flag;
        this.query = query;
    }

    public static rx.functions.Func1 create(boolean flag, String query) {
        return new SplitBriefcasesByEventFunc(flag, query);
    }

    @Override
    public Object call(Object briefcases) {
        return FavoritesNotesByEventFragment.splitBriefcases(flag, query, (List) briefcases);
    }
}
