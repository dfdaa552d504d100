/*
 * Fills LikesListFragment's mRecyclerView, mSwipeLayout and mEmptyView from the views with ids
 * recycler_view, swipe_layout and empty, and empties them again on unbind. Each of the three views
 * must be in the layout.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

/**
 * Binds recycler_view, swipe_layout and empty, all required.
 */
public class LikesListFragment$$ViewBinder<T extends LikesListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    // castView checks the found view against the field's type before assigning it. mEmptyView is a
    // plain View, so it is assigned without a cast.
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipe_layout, "field 'mSwipeLayout'");
    target.mEmptyView = finder.findRequiredView(source, R.id.empty, "field 'mEmptyView'");
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LikesListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once: target is cleared after the first call, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mRecyclerView = null;
      target.mSwipeLayout = null;
      target.mEmptyView = null;
      target = null;
    }
  }
}
