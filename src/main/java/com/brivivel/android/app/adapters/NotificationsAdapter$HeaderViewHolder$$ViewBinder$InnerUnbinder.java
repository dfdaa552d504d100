/*
 * Undoes an event header holder's bindings. unbind clears its three view fields through
 * clearFields, then drops the target, so calling unbind twice throws IllegalStateException.
 */
package com.brivivel.android.app.adapters;

import butterknife.Unbinder;

public class NotificationsAdapter$HeaderViewHolder$$ViewBinder$InnerUnbinder<T extends NotificationsAdapter$HeaderViewHolder> implements Unbinder {
  private T target;

  protected NotificationsAdapter$HeaderViewHolder$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearFields(target);
    this.target = null;
  }

  protected void clearFields(T target) {
    target.icon = null;
    target.name = null;
    target.clearButton = null;
  }
}
