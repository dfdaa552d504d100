package com.brivivel.android.app.fragments;

import android.util.Pair;

final class PairMapFunc implements rx.c.f_2 {
    /**
     * Shared stateless instance; a non-Pair input throws ClassCastException before the helper
     * runs.
     */
    private static final PairMapFunc INSTANCE = new PairMapFunc();

    private PairMapFunc() {
    }

    public static rx.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object pair) {
        return FavoritesNotesByEventFragment._lambda$null$14((Pair) pair);
    }
}
