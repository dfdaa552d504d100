/*
 * Deferred read of a schedule feature's settings.isPersonalized through
 * SearchEngine.isPersonalized; getFeatureAdapters hands it to Utils.nullSafe with false as the
 * second argument, and the field is read only when call runs.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import rx.functions.Func0;

final class PersonalizedScheduleSupplier implements Func0 {

    private final ScheduleFeature feature;

    private PersonalizedScheduleSupplier(ScheduleFeature feature) {
        this.feature = feature;
    }

    public static Func0 create(ScheduleFeature feature) {
        return new PersonalizedScheduleSupplier(feature);
    }

    @Override
    public Object call() {
        return SearchEngine.isPersonalized(feature);
    }
}
