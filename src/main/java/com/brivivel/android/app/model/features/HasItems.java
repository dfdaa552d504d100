package com.brivivel.android.app.model.features;

import java.util.List;

/**
 * A feature that lists items.
 */
public interface HasItems<Z> {

    /**
     * The items, or null when the feature has none.
     */
    List<Z> getItems();
}
