/*
 * Rx side-effect action bound to one fragment that hands each emitted raw List to sortEvents. The
 * cast does not copy, so sortEvents gets the emitted instance itself.
 */
package com.brivivel.android.app.fragments;

import java.util.List;

final class EventListAction implements rx.functions.Action1 {
    private final FavoritesNotesByEventFragment fragment;

    private EventListAction(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FavoritesNotesByEventFragment fragment) {
        return new EventListAction(fragment);
    }

    @Override
    public void call(Object list) {
        fragment.sortEvents((List) list);
    }
}
