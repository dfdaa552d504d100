package com.brivivel.android.app.model.features.guide.page;

import com.brivivel.android.app.model.features.guide.WebViewFeature;

/**
 * The event's posts on a social network.
 */
public class TwitterFeature extends WebViewFeature {
}
