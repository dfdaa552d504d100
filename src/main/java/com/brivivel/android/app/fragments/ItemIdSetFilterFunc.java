package com.brivivel.android.app.fragments;

import java.util.Set;

/**
 * Captures one item id and passes it with each incoming Set to the fragment helper.
 */
final class ItemIdSetFilterFunc implements rx.functions.Func1 {
    private final String itemId;

    private ItemIdSetFilterFunc(String itemId) {
        this.itemId = itemId;
    }

    public static rx.functions.Func1 create(String itemId) {
        return new ItemIdSetFilterFunc(itemId);
    }

    @Override
    public Object call(Object ids) {
        return FavoritesNotesByEventFragment.createPair(itemId, (Set) ids);
    }
}
