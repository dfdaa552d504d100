package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;

/**
 * Keeps the flag and text from creation and applies them to every briefcase item passed in.
 */
final class BriefcaseItemFilterFunc implements rx.functions.Func1 {
    private final boolean flag;
    private final String text;

    private BriefcaseItemFilterFunc(boolean flag, String text) {
        this.flag = flag;
        this.text = text;
    }

    public static rx.functions.Func1 create(boolean flag, String text) {
        return new BriefcaseItemFilterFunc(flag, text);
    }

    @Override
    public Object call(Object item) {
        return FavoritesNotesByEventFragment.eventNameFor(flag, text, (FeatureItemBriefcase) item);
    }
}
