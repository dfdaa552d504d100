package com.brivivel.android.app.model.features.guide.page;

import com.brivivel.android.app.model.features.guide.WebViewFeature;

/**
 * The news of the event.
 */
public class NewsFeature extends WebViewFeature {
}
