package com.brivivel.android.app.model.features.guide.page;

import com.brivivel.android.app.model.features.guide.WebViewFeature;

/**
 * The map of the exhibition floor.
 */
public class ExhibitMapFeature extends WebViewFeature {
}
