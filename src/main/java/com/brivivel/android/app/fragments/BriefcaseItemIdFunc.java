package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;

final class BriefcaseItemIdFunc implements rx.c.f_2 {
    private static final BriefcaseItemIdFunc INSTANCE = new BriefcaseItemIdFunc();

    private BriefcaseItemIdFunc() {
    }

    public static rx.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object briefcase) {
        // Reads the id directly instead of forwarding; a null briefcase throws
        // NullPointerException.
        return ((FeatureItemBriefcase) briefcase).getItemId();
    }
}
