/*
 * Contract for anything a note can point to: searchable, and identified by an id.
 */
package com.brivivel.android.app.model.briefcase.notes;

import com.brivivel.android.app.model.features.items.SearchableItem;

/**
 * Something a note can be tagged with: an attendee or an item of the guide.
 */
public interface Taggable extends SearchableItem {

    /**
     * The id that a note's getItemId returns for its tag.
     */
    String getId();
}
