package com.brivivel.android.app.fragments;

import java.util.List;

/**
 * Holds the flag and query fixed at creation; each call passes them along with the incoming list.
 */
final class SplitBriefcasesByEventFunc implements rx.c.f_2 {
    private final boolean flag;
    private final String query;

    private SplitBriefcasesByEventFunc(boolean flag, String query) {
        this.flag = flag;
        this.query = query;
    }

    public static rx.c.f_2 create(boolean flag, String query) {
        return new SplitBriefcasesByEventFunc(flag, query);
    }

    @Override
    public Object call(Object obj) {
        return FavoritesNotesByEventFragment._lambda$splitBriefcasesByEvent$16(flag, query, (List) obj);
    }
}
