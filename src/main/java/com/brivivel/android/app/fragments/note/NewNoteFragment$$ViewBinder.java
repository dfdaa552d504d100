/*
 * Binds the six views of NewNoteFragment by id through the ButterKnife finder and returns an
 * unbinder that sets them back to null. The unbinder comes from createUnbinder before any lookup.
 * Every lookup is required, so a layout missing one of the ids fails the bind.
 */
package com.brivivel.android.app.fragments.note;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

/**
 * Binds the editor's views by id; their clicks are set by the fragment itself.
 */
public class NewNoteFragment$$ViewBinder<T extends NewNoteFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    NewNoteFragment$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.note_date, "field 'mNoteDate'");
    target.mNoteDate = finder.castView(view, R.id.note_date, "field 'mNoteDate'");
    view = finder.findRequiredView(source, R.id.note_time, "field 'mNoteTime'");
    target.mNoteTime = finder.castView(view, R.id.note_time, "field 'mNoteTime'");
    view = finder.findRequiredView(source, R.id.note_text, "field 'mNoteText'");
    target.mNoteText = finder.castView(view, R.id.note_text, "field 'mNoteText'");
    view = finder.findRequiredView(source, R.id.note_tag, "field 'mNoteTagContainer'");
    target.mNoteTagContainer = finder.castView(view, R.id.note_tag, "field 'mNoteTagContainer'");
    view = finder.findRequiredView(source, R.id.add_tag, "field 'mAddTag'");
    // The field is a plain View, so it is stored without a cast.
    target.mAddTag = view;
    view = finder.findRequiredView(source, R.id.note_save, "field 'mNoteSave'");
    target.mNoteSave = finder.castView(view, R.id.note_save, "field 'mNoteSave'");
    return unbinder;
  }

  /**
   * An overridable hook for the unbinder; bind returns whatever it gives, so a subclass can supply
   * one that clears more fields.
   */
  protected NewNoteFragment$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new NewNoteFragment$$ViewBinder$InnerUnbinder<>(target);
  }
}
