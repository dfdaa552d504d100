package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.features.base.ItemsFeature;
import com.brivivel.android.app.model.features.items.Place;

/**
 * A map and its places.
 */
public class MapFeature extends ItemsFeature<Place> {
}
