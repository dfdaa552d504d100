package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.base.ItemsFeature;
import com.brivivel.android.app.model.features.items.Speaker;

/**
 * The speakers of the event.
 */
public class SpeakersFeature extends ItemsFeature<Speaker> {
}
