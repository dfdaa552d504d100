/*
 * Connects InteractiveMapFeatureFragment to its layout. bind looks up the pager, the progress
 * layout and the tab layout by id and casts each into the matching target field. It then returns
 * the unbinder made by createUnbinder. No listeners are attached, and a missing id makes
 * findRequiredView fail with the quoted field description.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;

import butterknife.Unbinder;

import com.brivivel.app2014apailstateconference.R;

public class InteractiveMapFeatureFragment$$ViewBinder<T extends InteractiveMapFeatureFragment> implements butterknife.internal.ViewBinder<T> {

  @Override
  public Unbinder bind(butterknife.internal.Finder finder, final T target, Object source) {
    InteractiveMapFeatureFragment$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress_layout, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");

    return unbinder;
  }

  protected InteractiveMapFeatureFragment$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new InteractiveMapFeatureFragment$$ViewBinder$InnerUnbinder<>(target);
  }
}
