package com.brivivel.android.app.fragments;

import android.support.v7.widget.RecyclerView;

/**
 * Keeps a fragment and an adapter observer; each run of call() hands that same observer back to the
 * fragment.
 */
final class AdapterObserverAction implements rx.functions.Action0 {
    private final FavoritesNotesByEventFragment fragment;
    private final RecyclerView.AdapterDataObserver observer;

    private AdapterObserverAction(FavoritesNotesByEventFragment fragment, RecyclerView.AdapterDataObserver observer) {
        this.fragment = fragment;
        this.observer = observer;
    }

    public static rx.functions.Action0 create(FavoritesNotesByEventFragment fragment, RecyclerView.AdapterDataObserver observer) {
        return new AdapterObserverAction(fragment, observer);
    }

    @Override
    public void call() {
        fragment.removeAdapterObserver(observer);
    }
}
