/*
 * Binds a filter view holder by finding the required filter name view in the source, storing it in
 * the holder's filterName and returning an unbinder for that holder. createUnbinder is the hook
 * that subclass binders override to return their own unbinder type.
 */
package com.brivivel.android.app.adapters.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

public class FilterViewHolder$$ViewBinder<T extends FilterViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    FilterViewHolder$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.filter_name, "field 'filterName'");
    target.filterName = finder.castView(view, R.id.filter_name, "field 'filterName'");
    return unbinder;
  }

  protected FilterViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new FilterViewHolder$$ViewBinder$InnerUnbinder<>(target);
  }
}
