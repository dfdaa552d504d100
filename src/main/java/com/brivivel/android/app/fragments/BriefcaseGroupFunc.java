package com.brivivel.android.app.fragments;

final class BriefcaseGroupFunc implements rx.functions.Func1 {
    /**
     * Stateless and shared; each call casts its input to rx.observables.GroupedObservable first.
     */
    private static final BriefcaseGroupFunc INSTANCE = new BriefcaseGroupFunc();

    private BriefcaseGroupFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object group) {
        return FavoritesNotesByEventFragment.bookmarkIdsFor((rx.observables.GroupedObservable) group);
    }
}
