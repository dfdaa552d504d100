/*
 * Wraps the static AddTagFragment.featureOrder as an untyped Func1 that holds the type-order list
 * it was created with, for sorting features.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.base.Feature;
import java.util.List;

/**
 * The sort key of a feature: its type's place in the fixed order list (AddTagFragment.featureOrder).
 */
final class FeatureOrderFunction implements rx.functions.Func1 {
    private final List typeOrder;

    private FeatureOrderFunction(List typeOrder) {
        this.typeOrder = typeOrder;
    }

    public static rx.functions.Func1 create(List typeOrder) {
        return new FeatureOrderFunction(typeOrder);
    }

    @Override
    public Object call(Object feature) {
        // No fragment is held; only the stored list is read.
        return AddTagFragment.featureOrder(this.typeOrder, (Feature) feature);
    }
}
