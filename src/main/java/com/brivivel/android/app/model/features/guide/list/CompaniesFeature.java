package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.base.Feature;

/**
 * The companies at the event.
 */
public class CompaniesFeature extends Feature {
}
