/*
 * Is the base of features whose items are one flat list. It binds HasItems, BookmarkableFeature
 * and HasTaggableItems to that single list, and the type bound makes every item both Identifiable
 * and Taggable, as those interfaces need.
 */
package com.brivivel.android.app.model.features.base;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.HasTaggableItems;

import java.util.List;

/**
 * A feature that lists its items: the user can bookmark them and tag notes with them.
 */
public abstract class ItemsFeature<I extends Identifiable & Taggable> extends Feature
        implements HasItems<I>, BookmarkableFeature, HasTaggableItems {

    /**
     * All three accessors return this same list, not a copy, so a change made through one shows in
     * the others. It is null when the config gives no items.
     */
    public List<I> items;

    protected ItemsFeature() {
    }

    protected ItemsFeature(String id, String name, String icon) {
        super(id, name, icon);
    }

    @Override
    public List<I> getItems() {
        return items;
    }

    @Override
    public List<I> getBookmarkableItems() {
        return items;
    }

    @Override
    public List<I> getTaggableItems() {
        return items;
    }
}
