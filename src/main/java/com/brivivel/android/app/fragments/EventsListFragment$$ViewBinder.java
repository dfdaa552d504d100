/*
 * Connects EventsListFragment's mListView and mEmptyView to the views with ids list_view and
 * empty, and clears both again through the returned unbinder. findRequiredView fails if either
 * view is missing from the layout.
 */
package com.brivivel.android.app.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

/**
 * Binds list_view and empty, both required.
 */
public class EventsListFragment$$ViewBinder<T extends EventsListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    target.mListView = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mEmptyView = finder.findRequiredView(source, R.id.empty, "field 'mEmptyView'");
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EventsListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once: target is set to null after the first call, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mListView = null;
      target.mEmptyView = null;
      target = null;
    }
  }
}
