package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.base.Feature;
import java.util.List;

/**
 * The sort key of a feature: its type's place in the fixed order list (AddTagFragment.featureOrder).
 */
final class FeatureOrderFunction implements rx.functions.Func1 {
    private final List arg$1;

    private FeatureOrderFunction(List list) {
        this.arg$1 = list;
    }

    public static rx.functions.Func1 create(List list) {
        return new FeatureOrderFunction(list);
    }

    @Override
    public Object call(Object feature) {
        return AddTagFragment.featureOrder(this.arg$1, (Feature) feature);
    }
}
