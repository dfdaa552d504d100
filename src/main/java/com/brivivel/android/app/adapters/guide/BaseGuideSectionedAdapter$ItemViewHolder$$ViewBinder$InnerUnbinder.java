/*
 * Undoes the item row's view binding by setting title, subtitle and bookmarkIcon on the holder to
 * null.
 */
package com.brivivel.android.app.adapters.guide;

import butterknife.Unbinder;

/**
 * Releases the item row's views. A second unbind throws IllegalStateException.
 */
public class BaseGuideSectionedAdapter$ItemViewHolder$$ViewBinder$InnerUnbinder<T extends BaseGuideSectionedAdapter$ItemViewHolder> implements Unbinder {
  private T target;

  protected BaseGuideSectionedAdapter$ItemViewHolder$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearFields(target);
    // Dropping the target marks the unbinder as used, and the null check above tests for that.
    this.target = null;
  }

  /**
   * Subclasses can override this to clear more fields; unbind calls it before dropping the target.
   */
  protected void clearFields(T target) {
    target.title = null;
    target.subtitle = null;
    target.bookmarkIcon = null;
  }
}
