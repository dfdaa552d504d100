/*
 * Sets to null the six views bound for NewNoteFragment. The target is cleared after unbindFields,
 * so a second unbind throws instead of clearing twice. A subclass may override unbindFields to
 * clear more fields.
 */
package com.brivivel.android.app.fragments.note;

import butterknife.Unbinder;

/**
 * Clears what NewNoteFragment$$ViewBinder set, and can be used once.
 */
public class NewNoteFragment$$ViewBinder$InnerUnbinder<T extends NewNoteFragment> implements Unbinder {
  private T target;

  protected NewNoteFragment$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindFields(target);
    target = null;
  }

  protected void unbindFields(T target) {
    target.mNoteDate = null;
    target.mNoteTime = null;
    target.mNoteText = null;
    target.mNoteTagContainer = null;
    target.mAddTag = null;
    target.mNoteSave = null;
  }
}
