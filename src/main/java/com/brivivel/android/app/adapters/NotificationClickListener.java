/*
 * Click listener holding a NotificationsAdapter and one notification; a click asks the adapter to
 * clear that notification's event notifications and passes the clicked view along. The
 * notification is captured when the listener is created, not looked up by position at click time.
 */
package com.brivivel.android.app.adapters;

import android.view.View;

import com.brivivel.android.app.model.notifications.Notification;

final class NotificationClickListener implements View.OnClickListener {
  private final NotificationsAdapter adapter;
  private final Notification notification;

  private NotificationClickListener(NotificationsAdapter adapter, Notification notification) {
    this.adapter = adapter;
    this.notification = notification;
  }

  public static View.OnClickListener create(NotificationsAdapter adapter, Notification notification) {
    return new NotificationClickListener(adapter, notification);
  }

  @Override
  public void onClick(View view) {
    adapter.clearEventNotifications(notification, view);
  }
}
