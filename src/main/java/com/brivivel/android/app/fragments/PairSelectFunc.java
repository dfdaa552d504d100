/*
 * Stateless, shared counterpart of PairMapFunc that maps each android.util.Pair to the result of
 * the fragment's static pairSecond.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;

final class PairSelectFunc implements rx.functions.Func1 {
    private static final PairSelectFunc INSTANCE = new PairSelectFunc();

    private PairSelectFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object pair) {
        return FavoritesNotesByEventFragment.pairSecond((Pair) pair);
    }
}
