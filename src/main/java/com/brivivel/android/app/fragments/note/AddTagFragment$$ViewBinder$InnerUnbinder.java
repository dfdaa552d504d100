/*
 * Sets to null the four views bound for AddTagFragment. unbindFields is a separate method, so a
 * subclass can clear more fields. The target is dropped afterwards, so a second unbind throws.
 */
package com.brivivel.android.app.fragments.note;

import butterknife.Unbinder;

/**
 * Clears what AddTagFragment$$ViewBinder set, and can be used once.
 */
public class AddTagFragment$$ViewBinder$InnerUnbinder<T extends AddTagFragment> implements Unbinder {
  private T target;

  protected AddTagFragment$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindFields(target);
    target = null;
  }

  protected void unbindFields(T target) {
    target.mTagView = null;
    target.mListView = null;
    target.mEmptyView = null;
    target.mEmptyTextView = null;
  }
}
