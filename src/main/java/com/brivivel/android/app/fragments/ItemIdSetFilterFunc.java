package com.brivivel.android.app.fragments;

import java.util.Set;

/**
 * Captures one event id and passes it with each incoming Set to the fragment helper.
 */
final class ItemIdSetFilterFunc implements rx.functions.Func1 {
    private final String eventId;

    private ItemIdSetFilterFunc(String eventId) {
        this.eventId = eventId;
    }

    public static rx.functions.Func1 create(String eventId) {
        return new ItemIdSetFilterFunc(eventId);
    }

    @Override
    public Object call(Object ids) {
        return FavoritesNotesByEventFragment.createPair(eventId, (Set) ids);
    }
}
