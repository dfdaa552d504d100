package com.brivivel.android.app.fragments.note;

import android.view.View;

import com.brivivel.android.app.model.briefcase.notes.ObjectTag;

/**
 * Each listener is bound to one ObjectTag at creation, so a separate instance is needed per tag;
 * clicks pass that tag and the clicked View to onTagClick.
 */
final class ViewNoteTagClickListener implements View.OnClickListener {
    private final ViewNoteFragment fragment;
    private final ObjectTag tag;

    private ViewNoteTagClickListener(ViewNoteFragment viewNoteFragment, ObjectTag objectTag) {
        this.fragment = viewNoteFragment;
        this.tag = objectTag;
    }

    public static View.OnClickListener create(ViewNoteFragment viewNoteFragment, ObjectTag objectTag) {
        return new ViewNoteTagClickListener(viewNoteFragment, objectTag);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onTagClick(this.tag, view);
    }
}
