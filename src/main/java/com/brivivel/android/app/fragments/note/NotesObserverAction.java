package com.brivivel.android.app.fragments.note;

import android.support.v7.widget.RecyclerView;

/**
 * A no-argument action. The observer is captured at creation, so every run registers that same
 * instance on the fragment.
 */
final class NotesObserverAction implements rx.c.a_2 {

    public static rx.c.a_2 create(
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
    public void a() {
        fragment.registerObserver(observer);
    }
}
