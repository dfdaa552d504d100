package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.base.ItemsFeature;
import com.brivivel.android.app.model.features.items.Sponsor;

/**
 * The sponsors of the event.
 */
public class SponsorsFeature extends ItemsFeature<Sponsor> {
}
