/*
 * Fills mTitle and mContent from the title and content ids, failing with the field's name when
 * either id is missing; the unbinder nulls both once and throws if called again. No listeners are
 * set, so unbinding only drops the view references.
 */
package com.brivivel.android.app.fragments.guide;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

/**
 * Binds title and content, both required.
 */
public class AboutDetailsFragment$$ViewBinder<T extends AboutDetailsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mContent = finder.castView(finder.findRequiredView(source, R.id.content, "field 'mContent'"), R.id.content, "field 'mContent'");
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AboutDetailsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mTitle = null;
      target.mContent = null;
      target = null;
    }
  }
}
