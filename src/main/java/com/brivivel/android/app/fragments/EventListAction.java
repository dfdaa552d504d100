package com.brivivel.android.app.fragments;

import java.util.List;

/**
 * Forwards each incoming List to the fragment; a non-List value throws ClassCastException.
 */
final class EventListAction implements rx.c.b_2 {
    private final FavoritesNotesByEventFragment fragment;

    private EventListAction(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(FavoritesNotesByEventFragment fragment) {
        return new EventListAction(fragment);
    }

    @Override
    public void call(Object list) {
        fragment._lambda$onViewCreated$6((List) list);
    }
}
