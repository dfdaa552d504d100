/*
 * Click listener tied to one NotesAdapter and one row position captured at creation; each click
 * forwards that stored position and the clicked view to the adapter's onNoteRowClick.
 */
package com.brivivel.android.app.adapters;

import android.view.View;

final class NoteClickListener implements View.OnClickListener {
  private final NotesAdapter adapter;
  private final int position;

  private NoteClickListener(NotesAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(NotesAdapter adapter, int position) {
    return new NoteClickListener(adapter, position);
  }

  @Override
  public void onClick(View view) {
    adapter.onNoteRowClick(position, view);
  }
}
