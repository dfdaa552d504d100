/*
 * Implemented by the parent of an InteractiveMapPageFragment, which casts its parent to this type,
 * reads the list returned for its ids and skips any null entries.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.os.Parcelable;

import java.util.List;

/**
 * A screen with a title that gives its pages the items they name by id.
 */
public interface TitledItemsProvider {

    String getTitle(Context context);

    List<Parcelable> getItemsById(List<String> ids);
}
