/*
 * Connects the mName field of AttendeeProfileFragment to its view in the layout and returns an
 * Unbinder that clears the field again.
 */
package com.brivivel.android.app.fragments.profiles;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

/**
 * Binds title (the name), required.
 */
public class AttendeeProfileFragment$$ViewBinder<T extends AttendeeProfileFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // findRequiredView throws if the layout has no view with this id, and castView throws if the
    // view has the wrong type. In both cases the message names the field.
    target.mName = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mName'"), R.id.title, "field 'mName'");
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AttendeeProfileFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is cleared at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mName = null;
      target = null;
    }
  }
}
