package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.Taggable;

/**
 * Maps each Taggable through the fragment's isNoteItem. This is distinct from
 * NewNoteTaggableMapper, which calls mapTaggableItem.
 */
final class NewNoteTaggableFunction implements rx.functions.Func1 {

    public static rx.functions.Func1 create(NewNoteFragment fragment) {
        return new NewNoteTaggableFunction(fragment);
    }

    private final NewNoteFragment fragment;

    private NewNoteTaggableFunction(NewNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object taggable) {
        return fragment.isNoteItem((Taggable) taggable);
    }
}
