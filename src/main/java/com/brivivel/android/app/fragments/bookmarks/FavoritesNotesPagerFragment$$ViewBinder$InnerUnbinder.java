/*
 * Releases the nine view references that the matching binder set on a FavoritesNotesPagerFragment.
 * unbind works only once per instance: it nulls the fields through clearFields and then drops its
 * own target, so a second call throws IllegalStateException instead of touching the fragment
 * again.
 */
package com.brivivel.android.app.fragments.bookmarks;

import butterknife.Unbinder;

public class FavoritesNotesPagerFragment$$ViewBinder$InnerUnbinder<T extends com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment> implements Unbinder {
  private T target;

  protected FavoritesNotesPagerFragment$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearFields(target);
    target = null;
  }

  protected void clearFields(T target) {
    target.mSlidingUpPanelLayout = null;
    target.mProgressLayout = null;
    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mFeatureSelector = null;
    target.mFeatureName = null;
    target.mSelectorIcon = null;
  }
}
