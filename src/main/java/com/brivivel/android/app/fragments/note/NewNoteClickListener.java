/*
 * Forwards every click to the fragment's onNewNoteClick and passes the clicked view along. The
 * listener keeps a reference to the fragment given to create.
 */
package com.brivivel.android.app.fragments.note;

import android.view.View;

final class NewNoteClickListener implements View.OnClickListener {

    public static View.OnClickListener create(NewNoteFragment fragment) {
        return new NewNoteClickListener(fragment);
    }

    private final NewNoteFragment fragment;

    private NewNoteClickListener(NewNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onNewNoteClick(v);
    }
}
