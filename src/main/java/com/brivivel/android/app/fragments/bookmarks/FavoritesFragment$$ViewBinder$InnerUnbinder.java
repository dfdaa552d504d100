/*
 * Butter Knife unbinder for FavoritesFragment: unbind nulls its four bound view fields once and
 * drops the fragment, so a second call throws.
 */
package com.brivivel.android.app.fragments.bookmarks;

import butterknife.Unbinder;

public class FavoritesFragment$$ViewBinder$InnerUnbinder<T extends FavoritesFragment> implements Unbinder {
  private T target;

  protected FavoritesFragment$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearFields(target);
    // Releases the fragment and marks this unbinder spent, which the null check above relies on.
    target = null;
  }

  protected void clearFields(T target) {
    target.mEmptyView = null;
    target.mEmptyText = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
