package com.brivivel.android.app.model.briefcase;

/**
 * A briefcase entry about an item of a feature.
 */
public abstract class FeatureItemBriefcase<A> extends BaseBriefcase<A> {

    /**
     * Id of the item.
     */
    public abstract String getItemId();
}
