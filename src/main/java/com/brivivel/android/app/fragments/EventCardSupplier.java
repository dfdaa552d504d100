/*
 * Deferred supplier that holds one EventCard. Each call runs the fragment's static iconUrlOf again
 * for that card, so the work happens when it is called, not when it is created.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.events.EventCard;

final class EventCardSupplier implements rx.functions.Func0 {
    private final EventCard card;

    private EventCardSupplier(EventCard card) {
        this.card = card;
    }

    public static rx.functions.Func0 create(EventCard card) {
        return new EventCardSupplier(card);
    }

    @Override
    public Object call() {
        return FavoritesNotesByEventFragment.iconUrlOf(card);
    }
}
