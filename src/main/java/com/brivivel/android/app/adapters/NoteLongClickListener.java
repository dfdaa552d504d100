/*
 * Long-click counterpart of the note row click listener: it holds a NotesAdapter and a row
 * position fixed at creation, and returns whatever onNoteRowLongClick reports, which Android reads
 * as whether the long click was consumed.
 */
package com.brivivel.android.app.adapters;

import android.view.View;

final class NoteLongClickListener implements View.OnLongClickListener {
  private final NotesAdapter adapter;
  private final int position;

  private NoteLongClickListener(NotesAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnLongClickListener create(NotesAdapter adapter, int position) {
    return new NoteLongClickListener(adapter, position);
  }

  @Override
  public boolean onLongClick(View view) {
    return adapter.onNoteRowLongClick(position, view);
  }
}
