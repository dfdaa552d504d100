/*
 * Assigns TimeLineFragment's mRecyclerView from the view with id recycler_view, which must be in
 * the layout, and clears it through the returned unbinder.
 */
package com.brivivel.android.app.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

/**
 * Binds recycler_view, required.
 */
public class TimeLineFragment$$ViewBinder<T extends TimeLineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    target.mRecyclerView = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TimeLineFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once: target is nulled after the first call, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mRecyclerView = null;
      target = null;
    }
  }
}
