package com.brivivel.android.app.fragments;

import java.util.List;

/**
 * Same shape as the other list action but routes to a different fragment handler.
 */
final class EventListUpdateAction implements rx.c.b_2 {
    private final FavoritesNotesByEventFragment fragment;

    private EventListUpdateAction(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(FavoritesNotesByEventFragment fragment) {
        return new EventListUpdateAction(fragment);
    }

    @Override
    public void call(Object list) {
        fragment._lambda$onViewCreated$7((List) list);
    }
}
