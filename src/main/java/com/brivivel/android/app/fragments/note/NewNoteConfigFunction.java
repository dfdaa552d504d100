/*
 * Maps each emitted AppStageConfig to the value of NewNoteFragment.getFeatures. It keeps no state,
 * so the one instance from getInstance is shared, and other input types fail the cast.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.config.AppStageConfig;

final class NewNoteConfigFunction implements rx.functions.Func1 {
    private static final NewNoteConfigFunction INSTANCE = new NewNoteConfigFunction();

    private NewNoteConfigFunction() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object appStageConfig) {
        return NewNoteFragment.getFeatures((AppStageConfig) appStageConfig);
    }
}
