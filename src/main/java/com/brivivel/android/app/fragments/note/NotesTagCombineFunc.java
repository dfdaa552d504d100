package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Binds the fragment and one Observable; each List emitted later is passed after that Observable to
 * notesByFeature.
 */
final class NotesTagCombineFunc implements Func1 {
    private final NotesFragment fragment;
    private final Observable featureBriefcaseGroup;

    private NotesTagCombineFunc(NotesFragment notesFragment, Observable featureBriefcaseGroup) {
        this.fragment = notesFragment;
        this.featureBriefcaseGroup = featureBriefcaseGroup;
    }

    public static Func1 create(NotesFragment notesFragment, Observable featureBriefcaseGroup) {
        return new NotesTagCombineFunc(notesFragment, featureBriefcaseGroup);
    }

    @Override
    public Object call(Object briefcases) {
        return this.fragment.notesByFeature(this.featureBriefcaseGroup, (List) briefcases);
    }
}
