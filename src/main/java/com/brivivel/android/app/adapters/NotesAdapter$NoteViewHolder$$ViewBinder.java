/*
 * Binds the five views of a note row into a NotesAdapter$NoteViewHolder. bind first creates the
 * matching unbinder. It then looks up each view by its R.id in source through the Finder and casts
 * it to the field's type. It returns that unbinder so the fields can be cleared later. Every
 * lookup is required, so a layout missing any of these ids fails at bind time.
 */
package com.brivivel.android.app.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

public class NotesAdapter$NoteViewHolder$$ViewBinder<T extends NotesAdapter$NoteViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    NotesAdapter$NoteViewHolder$$ViewBinder$InnerUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.note_time, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.note_time, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.note_text, "field 'description'");
    target.description = finder.castView(view, R.id.note_text, "field 'description'");
    view = finder.findRequiredView(source, R.id.note_tag, "field 'tagsView'");
    target.tagsView = finder.castView(view, R.id.note_tag, "field 'tagsView'");
    view = finder.findRequiredView(source, R.id.note_content, "field 'content'");
    // content is declared as a plain View, so the found view is stored without a cast.
    target.content = view;
    view = finder.findRequiredView(source, R.id.selection_icon, "field 'selectionIcon'");
    target.selectionIcon = finder.castView(view, R.id.selection_icon, "field 'selectionIcon'");
    return viewBinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder.
   */
  protected NotesAdapter$NoteViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(
      T target) {
    return new NotesAdapter$NoteViewHolder$$ViewBinder$InnerUnbinder<T>(target);
  }
}
