/*
 * Clears the chip holder's rootContainer and tagName so its views can be released. It works once,
 * because the target is dropped afterwards.
 */
package com.brivivel.android.app.adapters.note;

import butterknife.Unbinder;

/**
 * Releases the chip's views. A second unbind throws IllegalStateException.
 */
public class TagsAdapter$TagViewHolder$$ViewBinder$InnerUnbinder<T extends TagsAdapter$TagViewHolder> implements Unbinder {
  private T target;

  protected TagsAdapter$TagViewHolder$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearFields(target);
    this.target = null;
  }

  /**
   * Can be overridden to clear more fields; it runs before the target is dropped.
   */
  protected void clearFields(T target) {
    target.rootContainer = null;
    target.tagName = null;
  }
}
