/*
 * Stateless, shared Rx function that takes getItemId from each FeatureItemBriefcase. Unlike its
 * neighbours, it reads the model directly instead of calling a fragment helper.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;

final class BriefcaseItemIdFunc implements rx.functions.Func1 {
    private static final BriefcaseItemIdFunc INSTANCE = new BriefcaseItemIdFunc();

    private BriefcaseItemIdFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object briefcase) {
        return ((FeatureItemBriefcase) briefcase).getItemId();
    }
}
