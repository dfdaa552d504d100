/*
 * Item click listener that buildSectionedAdapters installs on every non-empty section adapter;
 * clicks go to SearchEngine.onPairItemClick, which passes the pair's title on with the clicked
 * item, so the receiver learns which section the item came from.
 */
package com.brivivel.android.app.utils;

import android.util.Pair;

import com.brivivel.android.app.adapters.base.AbstractCustomViewAdapter$OnItemClickListener;

final class PairItemClickListener implements AbstractCustomViewAdapter$OnItemClickListener {

    private final SearchEngine engine;
    private final Pair pair;

    private PairItemClickListener(SearchEngine searchEngine, Pair pair) {
        this.engine = searchEngine;
        this.pair = pair;
    }

    public static AbstractCustomViewAdapter$OnItemClickListener create(SearchEngine searchEngine, Pair pair) {
        return new PairItemClickListener(searchEngine, pair);
    }

    @Override
    public void onItemClick(Object searchableItem) {
        engine.onPairItemClick(pair, searchableItem);
    }
}
