/*
 * Lets a dialog button call back into the NotesFragment that built the dialog, passing on both the
 * dialog and the index of the button that was pressed.
 */
package com.brivivel.android.app.fragments.note;

import android.content.DialogInterface;

/**
 * Dialog button listener that forwards the dialog and the clicked button index to
 * NotesFragment.keepSelection.
 */
final class NotesCancelClickListener implements DialogInterface.OnClickListener {
    private final NotesFragment fragment;

    private NotesCancelClickListener(NotesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call builds a new listener. The fragment is held for as long as the dialog keeps the
     * listener.
     */
    public static DialogInterface.OnClickListener create(NotesFragment fragment) {
        return new NotesCancelClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.keepSelection(dialogInterface, which);
    }
}
