package com.brivivel.android.app.fragments;

final class BriefcaseGroupFunc implements rx.c.f_2 {
    /**
     * Stateless and shared; each call casts its input to rx.d.c_2 first.
     */
    private static final BriefcaseGroupFunc INSTANCE = new BriefcaseGroupFunc();

    private BriefcaseGroupFunc() {
    }

    public static rx.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object group) {
        return FavoritesNotesByEventFragment._lambda$null$13((rx.d.c_2) group);
    }
}
