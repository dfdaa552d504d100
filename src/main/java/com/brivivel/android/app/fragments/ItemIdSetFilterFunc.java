package com.brivivel.android.app.fragments;

import java.util.Set;

/**
 * Captures one item id and passes it with each incoming Set to the fragment helper.
 */
final class ItemIdSetFilterFunc implements rx.c.f_2 {
    private final String itemId;

    private ItemIdSetFilterFunc(String itemId) {
        this.itemId = itemId;
    }

    public static rx.c.f_2 create(String itemId) {
        return new ItemIdSetFilterFunc(itemId);
    }

    @Override
    public Object call(Object ids) {
        return FavoritesNotesByEventFragment._lambda$null$12(itemId, (Set) ids);
    }
}
