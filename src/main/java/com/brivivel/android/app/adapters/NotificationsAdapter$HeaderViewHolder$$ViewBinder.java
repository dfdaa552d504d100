/*
 * Binds the three views of an event notification header into a
 * NotificationsAdapter$HeaderViewHolder. It creates the unbinder first, then finds each view by id
 * in source through the Finder as a required view and casts it to its field's type, failing if any
 * id is missing. The unbinder is returned so the caller can clear these fields later.
 */
package com.brivivel.android.app.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

public class NotificationsAdapter$HeaderViewHolder$$ViewBinder<T extends NotificationsAdapter$HeaderViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    NotificationsAdapter$HeaderViewHolder$$ViewBinder$InnerUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.event_name, "field 'name'");
    target.name = finder.castView(view, R.id.event_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.clear, "field 'clearButton'");
    target.clearButton = finder.castView(view, R.id.clear, "field 'clearButton'");
    return viewBinder;
  }

  protected NotificationsAdapter$HeaderViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(
      T target) {
    return new NotificationsAdapter$HeaderViewHolder$$ViewBinder$InnerUnbinder<T>(target);
  }
}
