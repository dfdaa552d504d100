/*
 * Lets bookmark code read any feature's items as Identifiable, whatever the feature's concrete
 * class is.
 */
package com.brivivel.android.app.model.features;

import com.brivivel.android.app.data.Identifiable;

import java.util.List;

/**
 * A feature whose items the user can bookmark.
 */
public interface BookmarkableFeature {

    List<? extends Identifiable> getBookmarkableItems();
}
