/*
 * Looks up the title, time and description views in SessionFragment's layout, stores them in its
 * fields, and returns an Unbinder that sets all three back to null.
 */
package com.brivivel.android.app.fragments.schedule;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

/**
 * Binds title, subtitle (the time) and content (the description), all required.
 */
public class SessionFragment$$ViewBinder<T extends SessionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each lookup throws if its view is missing or has the wrong type, and the message names the
    // field. A failure leaves the earlier fields already set.
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mTime = finder.castView(finder.findRequiredView(source, R.id.subtitle, "field 'mTime'"), R.id.subtitle, "field 'mTime'");
    target.mDescription = finder.castView(finder.findRequiredView(source, R.id.content, "field 'mDescription'"), R.id.content, "field 'mDescription'");
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SessionFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is cleared below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mTitle = null;
      target.mTime = null;
      target.mDescription = null;
      target = null;
    }
  }
}
