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
    private final NotesFragment arg$1;
    private final Feature arg$2;
    private final HasTaggableItems arg$3;

    private PersonalSchedulesFunc(NotesFragment notesFragment, Feature feature, HasTaggableItems hasTaggableItems) {
        this.arg$1 = notesFragment;
        this.arg$2 = feature;
        this.arg$3 = hasTaggableItems;
    }

    public static Func1 create(NotesFragment notesFragment, Feature feature, HasTaggableItems hasTaggableItems) {
        return new PersonalSchedulesFunc(notesFragment, feature, hasTaggableItems);
    }

    @Override
    public Object call(Object obj) {
        return this.arg$1.personalFeatureItems(this.arg$2, this.arg$3, (PersonalSchedulesResponse) obj);
    }
}
