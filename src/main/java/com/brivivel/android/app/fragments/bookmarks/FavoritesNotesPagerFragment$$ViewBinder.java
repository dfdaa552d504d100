/*
 * Looks up each view of the fragment's layout in source through the Finder and stores it in the
 * matching field of the target fragment. It then returns an unbinder that can null those fields
 * again. The unbinder is created before any lookup, and every lookup passes a description of its
 * field so that the Finder's messages can name which field a view was meant for.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

public class FavoritesNotesPagerFragment$$ViewBinder<T extends com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sliding_layout, "field 'mSlidingUpPanelLayout'");
    target.mSlidingUpPanelLayout = finder.castView(view, R.id.sliding_layout, "field 'mSlidingUpPanelLayout'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress_layout, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.feature_selector, "field 'mFeatureSelector'");
    // mFeatureSelector is declared as a plain View, so the found view is stored directly with no
    // castView step.
    target.mFeatureSelector = view;
    view = finder.findRequiredView(source, R.id.feature_name, "field 'mFeatureName'");
    target.mFeatureName = finder.castView(view, R.id.feature_name, "field 'mFeatureName'");
    view = finder.findRequiredView(source, R.id.selector_icon, "field 'mSelectorIcon'");
    target.mSelectorIcon = finder.castView(view, R.id.selector_icon, "field 'mSelectorIcon'");
    return unbinder;
  }

  /**
   * bind calls this first; overriding it lets a subclass return an unbinder whose clearFields also
   * nulls more fields.
   */
  protected FavoritesNotesPagerFragment$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new FavoritesNotesPagerFragment$$ViewBinder$InnerUnbinder<>(target);
  }
}
