package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.events.EventCard;

/**
 * Takes no input on call; it always forwards the card captured at creation.
 */
final class EventCardSupplier implements rx.c.e_2 {
    private final EventCard card;

    private EventCardSupplier(EventCard card) {
        this.card = card;
    }

    public static rx.c.e_2 create(EventCard card) {
        return new EventCardSupplier(card);
    }

    @Override
    public Object call() {
        return FavoritesNotesByEventFragment._lambda$null$21(card);
    }
}
