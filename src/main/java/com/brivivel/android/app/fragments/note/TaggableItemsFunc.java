package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.HasTaggableItems;

import java.util.List;

import rx.functions.Func1;

/**
 * Pairs a captured List with each HasTaggableItems and calls notesOfFeature on the captured
 * fragment, which stays reachable as long as this function is.
 */
final class TaggableItemsFunc implements Func1 {
    private final NotesFragment fragment;
    private final List notes;

    private TaggableItemsFunc(NotesFragment notesFragment, List notes) {
        this.fragment = notesFragment;
        this.notes = notes;
    }

    public static Func1 create(NotesFragment notesFragment, List notes) {
        return new TaggableItemsFunc(notesFragment, notes);
    }

    @Override
    public Object call(Object feature) {
        return this.fragment.notesOfFeature(this.notes, (HasTaggableItems) feature);
    }
}
