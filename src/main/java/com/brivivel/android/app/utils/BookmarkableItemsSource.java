/*
 * Exposes a schedule feature's bookmarkable items as a HasItems, so getFeatureAdapters can search
 * a non-personalized schedule through getAdaptersForFeature; every getItems call asks the feature
 * again and nothing is cached here.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import java.util.List;

final class BookmarkableItemsSource implements HasItems {

    private final ScheduleFeature feature;

    private BookmarkableItemsSource(ScheduleFeature feature) {
        this.feature = feature;
    }

    public static HasItems create(ScheduleFeature feature) {
        return new BookmarkableItemsSource(feature);
    }

    @Override
    public List getItems() {
        return SearchEngine.getBookmarkableItems(feature);
    }
}
