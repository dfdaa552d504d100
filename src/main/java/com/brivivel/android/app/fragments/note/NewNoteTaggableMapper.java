package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.Taggable;

/**
 * Maps each Taggable through the fragment's mapTaggableItem. This is distinct from
 * NewNoteTaggableFunction, which calls isNoteItem.
 */
final class NewNoteTaggableMapper implements rx.functions.Func1 {

    public static rx.functions.Func1 create(NewNoteFragment fragment) {
        return new NewNoteTaggableMapper(fragment);
    }

    private final NewNoteFragment fragment;

    private NewNoteTaggableMapper(NewNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object taggable) {
        return fragment.mapTaggableItem((Taggable) taggable);
    }
}
