package com.brivivel.android.app.fragments.note;

/**
 * Maps each inner stream through the fragment's toTaggableItems and emits the resulting stream.
 */
final class NewNoteObservableFunction implements rx.functions.Func1 {

    public static rx.functions.Func1 create(
            NewNoteFragment fragment
    ) {
        return new NewNoteObservableFunction(fragment);
    }

    private final NewNoteFragment fragment;

    private NewNoteObservableFunction(NewNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object observable) {
        return fragment.toTaggableItems((rx.Observable) observable);
    }
}
