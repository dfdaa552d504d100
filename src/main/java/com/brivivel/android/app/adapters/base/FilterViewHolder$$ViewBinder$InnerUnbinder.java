/*
 * Clears the filter holder's view field and remembers that it has done so.
 */
package com.brivivel.android.app.adapters.base;

import butterknife.Unbinder;

/**
 * Releases the filter holder's views; a subclass clears its own fields before calling
 * clearFields here. A second unbind throws.
 */
public class FilterViewHolder$$ViewBinder$InnerUnbinder<T extends FilterViewHolder> implements Unbinder {
  /**
   * Null after unbind; that marks the bindings as cleared.
   */
  private T target;

  protected FilterViewHolder$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    // A second unbind finds target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearFields(target);
    this.target = null;
  }

  protected void clearFields(T target) {
    target.filterName = null;
  }
}
