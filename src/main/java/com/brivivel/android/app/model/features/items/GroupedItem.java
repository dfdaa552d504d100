/*
 * Lets a GroupedFeature look up an item's group without knowing the item's class.
 */
package com.brivivel.android.app.model.features.items;

/**
 * An item of a grouped feature: it names its group by id (null when it has none).
 */
public interface GroupedItem {

    String getGroupId();
}
