/*
 * Binds a feature briefcase row: it looks up the required name text, icon image and count views in
 * the source and stores them in the holder's fields. It also loads the count background drawable
 * using the context's resources and theme. It returns an unbinder that later clears the three view
 * fields, and createUnbinder is the place where a subclass can supply its own unbinder.
 */
package com.brivivel.android.app.adapters.bookmarks;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

public class FeatureBriefcaseAdapter$FeatureViewHolder$$ViewBinder<T extends FeatureBriefcaseAdapter$FeatureViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    FeatureBriefcaseAdapter$FeatureViewHolder$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.feature_name, "field 'featureName'");
    target.featureName = finder.castView(view, R.id.feature_name, "field 'featureName'");
    view = finder.findRequiredView(source, R.id.feature_icon, "field 'featureIcon'");
    target.featureIcon = finder.castView(view, R.id.feature_icon, "field 'featureIcon'");
    view = finder.findRequiredView(source, R.id.briefcase_count, "field 'briefcasesCount'");
    target.briefcasesCount = finder.castView(view, R.id.briefcase_count, "field 'briefcasesCount'");
    Context context = finder.getContext(source);
    // Unlike the three views, this drawable field is not released by the unbinder.
    target.countBackground = Utils.getDrawable(context.getResources(), context.getTheme(), R.drawable.bg_bookmarks_count);
    return unbinder;
  }

  protected FeatureBriefcaseAdapter$FeatureViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new FeatureBriefcaseAdapter$FeatureViewHolder$$ViewBinder$InnerUnbinder<>(target);
  }
}
