/*
 * Maps each PersonalSchedulesResponse to whatever NotesFragment.personalFeatureItems builds from
 * it. The Feature and HasTaggableItems are fixed when the function is created, so one instance
 * serves one feature.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.HasTaggableItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;

import rx.functions.Func1;

/**
 * Captures the fragment, a Feature and a HasTaggableItems together; each PersonalSchedulesResponse
 * is passed after the latter two to personalFeatureItems.
 */
final class PersonalSchedulesFunc implements Func1 {
    /**
     * Held strongly, so the fragment stays reachable while this function is referenced.
     */
    private final NotesFragment fragment;
    private final Feature feature;
    private final HasTaggableItems hasTaggableItems;

    private PersonalSchedulesFunc(NotesFragment notesFragment, Feature feature, HasTaggableItems hasTaggableItems) {
        this.fragment = notesFragment;
        this.feature = feature;
        this.hasTaggableItems = hasTaggableItems;
    }

    public static Func1 create(NotesFragment notesFragment, Feature feature, HasTaggableItems hasTaggableItems) {
        return new PersonalSchedulesFunc(notesFragment, feature, hasTaggableItems);
    }

    @Override
    public Object call(Object response) {
        // Any input that is not a PersonalSchedulesResponse throws ClassCastException at this
        // cast.
        return this.fragment.personalFeatureItems(this.feature, this.hasTaggableItems, (PersonalSchedulesResponse) response);
    }
}
