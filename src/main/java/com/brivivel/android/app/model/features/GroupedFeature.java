/*
 * Pairs with GroupedItem: the feature turns the group id an item gives into a group name, and
 * isGrouped says whether there are groups at all.
 */
package com.brivivel.android.app.model.features;

import com.brivivel.android.app.model.features.items.GroupedItem;

/**
 * A feature that can list its items under groups.
 */
public interface GroupedFeature {

    boolean isGrouped();

    /**
     * The name of the item's group, or null when the item has none.
     */
    String getGroupName(GroupedItem item);
}
