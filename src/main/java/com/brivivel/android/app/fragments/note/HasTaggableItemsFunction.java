/*
 * Maps each emitted HasTaggableItems feature to the result of NewNoteFragment.taggableItemsOf. The
 * single stateless instance from getInstance is shared, and input of another type fails the cast.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.HasTaggableItems;

final class HasTaggableItemsFunction implements rx.functions.Func1 {

    private static final HasTaggableItemsFunction INSTANCE = new HasTaggableItemsFunction();

    private HasTaggableItemsFunction() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object hasTaggableItems) {
        return NewNoteFragment.taggableItemsOf((HasTaggableItems) hasTaggableItems);
    }
}
