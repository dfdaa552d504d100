/*
 * Binds ViewNoteFragment's four views by id from the source and wires the edit button's click to
 * onEditNoteClick. Every lookup is required, so a missing id fails with the field name in the
 * message. The returned unbinder later undoes these bindings, including the click listener.
 */
package com.brivivel.android.app.fragments.note;

import android.view.View;

import butterknife.Unbinder;

import com.brivivel.app2014apailstateconference.R;

public class ViewNoteFragment$$ViewBinder<T extends ViewNoteFragment> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    ViewNoteFragment$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.note_time, "field 'mNoteTime'");
    target.mNoteTime = finder.castView(view, R.id.note_time, "field 'mNoteTime'");
    view = finder.findRequiredView(source, R.id.note_text, "field 'mNoteText'");
    target.mNoteText = finder.castView(view, R.id.note_text, "field 'mNoteText'");
    view = finder.findRequiredView(source, R.id.note_tag, "field 'mNoteTagContainer'");
    target.mNoteTagContainer = finder.castView(view, R.id.note_tag, "field 'mNoteTagContainer'");
    view = finder.findRequiredView(source, R.id.note_edit, "field 'mNoteEdit' and method 'onEditNoteClick'");
    target.mNoteEdit = finder.castView(view, R.id.note_edit, "field 'mNoteEdit'");
    // The unbinder keeps the edit view itself, so unbind can still remove this click listener
    // after the fragment's mNoteEdit field has been cleared.
    unbinder.editButton = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View clicked) {
        target.onEditNoteClick();
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply its own unbinder subtype.
   */
  protected ViewNoteFragment$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new ViewNoteFragment$$ViewBinder$InnerUnbinder<>(target);
  }
}
