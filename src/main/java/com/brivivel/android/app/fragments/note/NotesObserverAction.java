package com.brivivel.android.app.fragments.note;

import android.support.v7.widget.RecyclerView;

/**
 * A no-argument action. The observer is captured at creation, so every run unregisters that same
 * instance from the fragment.
 */
final class NotesObserverAction implements rx.functions.Action0 {

    public static rx.functions.Action0 create(
            NotesFragment fragment,
            RecyclerView.AdapterDataObserver adpObserver
    ) {
        return new NotesObserverAction(fragment, adpObserver);
    }

    private final NotesFragment fragment;
    private final RecyclerView.AdapterDataObserver observer;

    private NotesObserverAction(
            NotesFragment fragment,
            RecyclerView.AdapterDataObserver observer
    ) {
        this.fragment = fragment;
        this.observer = observer;
    }

    @Override
    public void call() {
        fragment.unregisterEmptyViewObserver(observer);
    }
}
