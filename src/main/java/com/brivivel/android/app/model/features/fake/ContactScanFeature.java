package com.brivivel.android.app.model.features.fake;

import com.brivivel.android.app.model.features.base.Feature;

/**
 * Scanning the badges of other attendees. Unlike the other features of this package it comes
 * from the config.
 */
public class ContactScanFeature extends Feature {
}
