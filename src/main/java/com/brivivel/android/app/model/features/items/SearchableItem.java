package com.brivivel.android.app.model.features.items;

/**
 * An item a search query can find.
 */
public interface SearchableItem {

    /**
     * The text a query is matched against (a name or a title), or null.
     */
    String getSearchableText();
}
