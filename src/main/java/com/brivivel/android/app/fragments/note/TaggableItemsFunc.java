package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.HasTaggableItems;

import java.util.List;

import rx.functions.Func1;

/**
 * Pairs a captured List with each HasTaggableItems and calls notesOfFeature on the captured
 * fragment, which stays reachable as long as this function is.
 */
final class TaggableItemsFunc implements Func1 {
    private final NotesFragment arg$1;
    private final List arg$2;

    private TaggableItemsFunc(NotesFragment notesFragment, List list) {
        this.arg$1 = notesFragment;
        this.arg$2 = list;
    }

    public static Func1 create(NotesFragment notesFragment, List list) {
        return new TaggableItemsFunc(notesFragment, list);
    }

    @Override
    public Object call(Object obj) {
        return this.arg$1.notesOfFeature(this.arg$2, (HasTaggableItems) obj);
    }
}
