/*
 * Briefcase entry for a bookmark, whose attributes carry the bookmarked item's id.
 */
package com.brivivel.android.app.model.briefcase;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * A bookmarked item.
 */
@JsonTypeName("bookmark")
public class BookmarkableBriefcase extends FeatureItemBriefcase<BookmarkableBriefcase.Attrs> {

    @Override
    public String getItemId() {
        // Null when attrs is missing.
        return attrs == null ? null : attrs.item;
    }

    public static class Attrs {

        public String item;
    }
}
