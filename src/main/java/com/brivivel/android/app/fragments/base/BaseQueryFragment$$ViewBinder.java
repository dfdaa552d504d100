/*
 * Binds three required views by id into a BaseQueryFragment's list, swipe-refresh and progress
 * fields, and returns an unbinder that clears them again.
 */
package com.brivivel.android.app.fragments.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.app2014apailstateconference.R;

public class BaseQueryFragment$$ViewBinder<T extends BaseQueryFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> bindingUnbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout. The quoted field name is used
    // in that error message.
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress_layout, "field 'mProgressLayout'");
    return bindingUnbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BaseQueryFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the first one nulled the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      doUnbind();
      target = null;
    }

    /**
     * Subclass overrides should also clear these three fields, since unbind relies on doUnbind for
     * the actual clearing.
     */
    protected void doUnbind() {
      T target = this.target;
      target.mListView = null;
      target.mSwipeRefreshLayout = null;
      target.mProgressLayout = null;
    }
  }
}
