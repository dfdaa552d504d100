/*
 * Looks up the swipe layout and the recycler view in SessionPollsFragment's layout, stores them in
 * its fields, and returns an Unbinder that sets them back to null.
 */
package com.brivivel.android.app.fragments.schedule;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

/**
 * Binds swipe_layout and recycler_view of fragment_session_polls.
 */
public class SessionPollsFragment$$ViewBinder<T extends SessionPollsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first but is returned only after both lookups succeed. A missing
    // view or a wrong view type throws, and the message names the field.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    return unbinder;
  }

  /**
   * Subclasses can return an unbinder that clears more fields by overriding createUnbinder and
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SessionPollsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable unbind(T) clears the fields. Then target is cleared, so a second call
      // throws.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSwipeRefreshLayout = null;
      target.mRecyclerView = null;
    }
  }
}
