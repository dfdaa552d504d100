/*
 * Butter Knife view binder for FavoritesFragment: bind looks up four views by id in source,
 * assigns them to the fragment's fields and returns an unbinder that clears the same fields.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.view.View;

import butterknife.Unbinder;

import com.brivivel.app2014apailstateconference.R;

public class FavoritesFragment$$ViewBinder<T extends FavoritesFragment> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    FavoritesFragment$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from source, and castView throws if the view is
    // not of the field's type.
    view = finder.findRequiredView(source, R.id.empty, "field 'mEmptyView'");
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.empty_text, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.empty_text, "field 'mEmptyText'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    return unbinder;
  }

  /**
   * Overridable hook pairing bind with InnerUnbinder, whose clearFields nulls exactly the fields
   * set here.
   */
  protected FavoritesFragment$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new FavoritesFragment$$ViewBinder$InnerUnbinder<>(target);
  }
}
