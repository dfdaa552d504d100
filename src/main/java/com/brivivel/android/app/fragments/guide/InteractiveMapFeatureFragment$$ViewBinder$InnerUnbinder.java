/*
 * Drops the target's pager, progress layout and tab layout references on the first unbind and
 * throws on a second one. The target is passed to unbindViews, so the check and the reset stay in
 * unbind.
 */
package com.brivivel.android.app.fragments.guide;

import butterknife.Unbinder;

public class InteractiveMapFeatureFragment$$ViewBinder$InnerUnbinder<T extends InteractiveMapFeatureFragment> implements Unbinder {
  private T target;

  protected InteractiveMapFeatureFragment$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  protected void unbindViews(T target) {
    target.mViewPager = null;
    target.mProgressLayout = null;
    target.mTabLayout = null;
  }
}
