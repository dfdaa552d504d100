/*
 * Stateless, shared Rx function that maps each android.util.Pair to whatever the fragment's static
 * pairFirst returns for it.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;

final class PairMapFunc implements rx.functions.Func1 {
    private static final PairMapFunc INSTANCE = new PairMapFunc();

    private PairMapFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object pair) {
        return FavoritesNotesByEventFragment.pairFirst((Pair) pair);
    }
}
