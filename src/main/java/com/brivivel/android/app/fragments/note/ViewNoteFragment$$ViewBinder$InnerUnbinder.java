/*
 * Clears the view references that ViewNoteFragment$$ViewBinder set on one fragment and detaches
 * the edit button's click listener. It works once: unbind clears the fields and then drops the
 * target, so a second call throws IllegalStateException.
 */
package com.brivivel.android.app.fragments.note;

import android.view.View;

import butterknife.Unbinder;

public class ViewNoteFragment$$ViewBinder$InnerUnbinder<T extends ViewNoteFragment> implements Unbinder {
  private T target;

  View editButton;

  protected ViewNoteFragment$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindFields(target);
    target = null;
  }

  protected void unbindFields(T target) {
    target.mNoteTime = null;
    target.mNoteText = null;
    target.mNoteTagContainer = null;

    editButton.setOnClickListener(null);
    target.mNoteEdit = null;
  }
}
