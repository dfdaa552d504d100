/*
 * Binds a notification row into a NotificationsAdapter$NotificationViewHolder. Each of the four
 * views is found by id in source as a required view and cast to its field's type. The Finder's
 * context is then used to read the avatar size resource. It returns the unbinder made first.
 */
package com.brivivel.android.app.adapters;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

public class NotificationsAdapter$NotificationViewHolder$$ViewBinder<T extends NotificationsAdapter$NotificationViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    NotificationsAdapter$NotificationViewHolder$$ViewBinder$InnerUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_icon, "field 'mainIcon'");
    target.mainIcon = finder.castView(view, R.id.main_icon, "field 'mainIcon'");
    view = finder.findRequiredView(source, R.id.small_icon, "field 'smallIcon'");
    target.smallIcon = finder.castView(view, R.id.small_icon, "field 'smallIcon'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.time_text_view, "field 'time'");
    target.time = finder.castView(view, R.id.time_text_view, "field 'time'");
    Resources res = finder.getContext(source).getResources();
    // Read with getDimensionPixelSize, so dAvatarSize is a whole pixel count for the current
    // screen density.
    target.dAvatarSize = res.getDimensionPixelSize(R.dimen.left_menu_avatar_size);
    return viewBinder;
  }

  protected NotificationsAdapter$NotificationViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(
      T target) {
    return new NotificationsAdapter$NotificationViewHolder$$ViewBinder$InnerUnbinder<T>(target);
  }
}
