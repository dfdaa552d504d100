/*
 * Looks up the three views of an item row in source and assigns them to the holder's
 * package-private fields. It returns an unbinder that clears those fields again.
 */
package com.brivivel.android.app.adapters.guide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

/**
 * Fills title, subtitle and bookmarkIcon from the ids of adapter_item_guide.
 */
public class BaseGuideSectionedAdapter$ItemViewHolder$$ViewBinder<T extends BaseGuideSectionedAdapter$ItemViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before the lookups. If a required id is missing, findRequiredView
    // throws and the holder is left partly filled.
    BaseGuideSectionedAdapter$ItemViewHolder$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView converts the found view to the field's type; the quoted field name is there to
    // label errors.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'");
    target.subtitle = finder.castView(view, R.id.subtitle, "field 'subtitle'");
    view = finder.findRequiredView(source, R.id.bookmark_icon, "field 'bookmarkIcon'");
    target.bookmarkIcon = finder.castView(view, R.id.bookmark_icon, "field 'bookmarkIcon'");
    return unbinder;
  }

  /**
   * Can be overridden so a subclass binder returns an unbinder that also clears its own extra
   * fields.
   */
  protected BaseGuideSectionedAdapter$ItemViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new BaseGuideSectionedAdapter$ItemViewHolder$$ViewBinder$InnerUnbinder<>(target);
  }
}
