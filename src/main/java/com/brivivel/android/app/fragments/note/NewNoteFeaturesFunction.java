/*
 * Maps each emitted briefcase list through the bound fragment's mapBriefcaseList and emits the
 * result. There is one instance per fragment, and anything that is not a List fails the cast.
 */
package com.brivivel.android.app.fragments.note;

import java.util.List;

final class NewNoteFeaturesFunction implements rx.functions.Func1 {

    public static rx.functions.Func1 create(NewNoteFragment fragment) {
        return new NewNoteFeaturesFunction(fragment);
    }

    private final NewNoteFragment fragment;

    private NewNoteFeaturesFunction(NewNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object briefcases) {
        return fragment.mapBriefcaseList((List) briefcases);
    }
}
