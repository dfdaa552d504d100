/*
 * Clears the three bound view references of a feature view holder when unbind is called. Because
 * target is nulled after the first call, a second call throws IllegalStateException;
 * countBackground is not cleared.
 */
package com.brivivel.android.app.adapters.bookmarks;

import butterknife.Unbinder;

public class FeatureBriefcaseAdapter$FeatureViewHolder$$ViewBinder$InnerUnbinder<T extends FeatureBriefcaseAdapter$FeatureViewHolder> implements Unbinder {
  private T target;

  protected FeatureBriefcaseAdapter$FeatureViewHolder$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    releaseFields(target);
    target = null;
  }

  protected void releaseFields(T target) {
    target.featureName = null;
    target.featureIcon = null;
    target.briefcasesCount = null;
  }
}
