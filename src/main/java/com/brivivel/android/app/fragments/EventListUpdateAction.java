/*
 * Rx action bound to one fragment that passes each emitted list to showEvents, cast to a raw List
 * without copying. A value that is not a List throws ClassCastException.
 */
package com.brivivel.android.app.fragments;

import java.util.List;

final class EventListUpdateAction implements rx.functions.Action1 {
    private final FavoritesNotesByEventFragment fragment;

    private EventListUpdateAction(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FavoritesNotesByEventFragment fragment) {
        return new EventListUpdateAction(fragment);
    }

    @Override
    public void call(Object list) {
        fragment.showEvents((List) list);
    }
}
