/*
 * Combines a briefcase list and a FeatureBriefcaseGroup into one android.util.Pair, with the list
 * as first and the group as second. One stateless shared instance serves all callers, and wrong
 * argument types fail the casts.
 */
package com.brivivel.android.app.fragments.note;

import android.util.Pair;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

import java.util.List;

final class ListGroupPairFunction implements rx.functions.Func2 {

    private static final ListGroupPairFunction INSTANCE = new ListGroupPairFunction();

    private ListGroupPairFunction() {}

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object briefcases, Object group) {
        return Pair.create((List) briefcases, (FeatureBriefcaseGroup) group);
    }
}
