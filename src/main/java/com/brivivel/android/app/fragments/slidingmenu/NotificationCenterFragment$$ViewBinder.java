/*
 * Fills the fragment's list and empty views from source, failing if either id is missing from the
 * layout, and returns an unbinder that nulls both fields again.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

/**
 * Binds list (the sticky headers list) and empty, both required.
 */
public class NotificationCenterFragment$$ViewBinder<T extends NotificationCenterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    // The empty view is kept as a plain View, so no cast is needed.
    target.mEmptyView = finder.findRequiredView(source, R.id.empty, "field 'mEmptyView'");
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NotificationCenterFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, since target is cleared on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mListView = null;
      target.mEmptyView = null;
      target = null;
    }
  }
}
