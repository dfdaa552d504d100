package com.brivivel.android.app.fragments.note;

import android.view.View;

import com.brivivel.android.app.model.briefcase.notes.ObjectTag;

/**
 * Each listener is bound to one ObjectTag at creation, so a separate instance is needed per tag;
 * clicks pass that tag and the clicked View to onTagClick.
 */
final class ViewNoteTagClickListener implements View.OnClickListener {
    private final ViewNoteFragment arg$1;
    private final ObjectTag arg$2;

    private ViewNoteTagClickListener(ViewNoteFragment viewNoteFragment, ObjectTag objectTag) {
        this.arg$1 = viewNoteFragment;
        this.arg$2 = objectTag;
    }

    public static View.OnClickListener create(ViewNoteFragment viewNoteFragment, ObjectTag objectTag) {
        return new ViewNoteTagClickListener(viewNoteFragment, objectTag);
    }

    @Override
    public void onClick(View view) {
        this.arg$1.onTagClick(this.arg$2, view);
    }
}
