package com.brivivel.android.app.model.features.guide.page;

import com.brivivel.android.app.model.features.base.Feature;

/**
 * The news of the event.
 */
public class NewsFeature extends Feature {
}
