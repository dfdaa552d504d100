/*
 * Binds the filter list and the item list of a BaseFilteredListFragment to the views with ids
 * filter_list and list, and returns an unbinder that sets both fields back to null. bind needs a
 * view that holds both ids. unbind may be called only once for each bind.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

/**
 * Binds filter_list and list, both required.
 */
public class BaseFilteredListFragment$$ViewBinder<T extends BaseFilteredListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filter_list, "field 'mFilterList'");
    target.mFilterList = finder.castView(view, R.id.filter_list, "field 'mFilterList'");
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BaseFilteredListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each bind pairs with exactly one
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mFilterList = null;
      target.mList = null;
      target = null;
    }
  }
}
