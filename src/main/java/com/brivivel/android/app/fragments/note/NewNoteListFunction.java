package com.brivivel.android.app.fragments.note;

import java.util.List;

/**
 * Passes each emitted features list to the fragment's taggableItemsOfFeatures and emits its result.
 */
final class NewNoteListFunction implements rx.functions.Func1 {

    public static rx.functions.Func1 create(NewNoteFragment fragment) {
        return new NewNoteListFunction(fragment);
    }

    private final NewNoteFragment fragment;

    private NewNoteListFunction(NewNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object features) {
        return fragment.taggableItemsOfFeatures((List) features);
    }
}
