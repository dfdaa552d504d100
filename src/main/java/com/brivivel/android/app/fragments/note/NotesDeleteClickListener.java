package com.brivivel.android.app.fragments.note;

import android.content.DialogInterface;

/**
 * Dialog button listener that forwards both the dialog and the clicked button index unchanged to
 * NotesFragment.hideSelectedNotes.
 */
final class NotesDeleteClickListener implements DialogInterface.OnClickListener {
    private final NotesFragment fragment;

    private NotesDeleteClickListener(NotesFragment notesFragment) {
        this.fragment = notesFragment;
    }

    public static DialogInterface.OnClickListener create(NotesFragment notesFragment) {
        return new NotesDeleteClickListener(notesFragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.hideSelectedNotes(dialogInterface, which);
    }
}
