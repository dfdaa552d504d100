/*
 * Undoes a note row holder's view bindings. unbind clears its five view fields through clearFields
 * and then drops its own target, so a second unbind throws IllegalStateException.
 */
package com.brivivel.android.app.adapters;

import butterknife.Unbinder;

public class NotesAdapter$NoteViewHolder$$ViewBinder$InnerUnbinder<T extends NotesAdapter$NoteViewHolder> implements Unbinder {
  private T target;

  protected NotesAdapter$NoteViewHolder$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearFields(target);
    this.target = null;
  }

  protected void clearFields(T target) {
    target.timeView = null;
    target.description = null;
    target.tagsView = null;
    target.content = null;
    target.selectionIcon = null;
  }
}
