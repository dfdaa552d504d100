/*
 * Clears the views that were bound to a notification holder and remembers that it has done so.
 */
package com.brivivel.android.app.adapters;

import butterknife.Unbinder;

/**
 * Releases the notification holder's views. A second unbind throws IllegalStateException.
 */
public class NotificationsAdapter$NotificationViewHolder$$ViewBinder$InnerUnbinder<T extends NotificationsAdapter$NotificationViewHolder> implements Unbinder {
  /**
   * Null after unbind; that marks the bindings as cleared.
   */
  private T target;

  protected NotificationsAdapter$NotificationViewHolder$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearFields(target);
    // Dropping the target also lets the holder be collected.
    this.target = null;
  }

  /**
   * Only the view fields are cleared; dAvatarSize is an int and stays as it is.
   */
  protected void clearFields(T target) {
    target.mainIcon = null;
    target.smallIcon = null;
    target.text = null;
    target.time = null;
  }
}
