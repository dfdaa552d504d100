/*
 * Assigns AbstractFeatureFragment's three required views (recycler, swipe layout, progress
 * layout), checking each one's type, and returns an unbinder that nulls them. createUnbinder and
 * doUnbind can be overridden, so a binder for a subclass can clear its own fields in the same
 * unbind.
 */
package com.brivivel.android.app.fragments.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

public class AbstractFeatureFragment$$ViewBinder<T extends AbstractFeatureFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Goes through createUnbinder, so an overriding binder can return its own InnerUnbinder
    // subclass.
    InnerUnbinder<T> bindingUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress_layout, "field 'mProgressLayout'");
    return bindingUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AbstractFeatureFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // doUnbind runs while target is still set, and target is cleared only afterwards, so a
      // second unbind throws instead of clearing twice.
      doUnbind();
      target = null;
    }

    protected void doUnbind() {
      T target = this.target;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;
      target.mProgressLayout = null;
    }
  }
}
