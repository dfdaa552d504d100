/*
 * Finds the photo, message and action views by id, stores them in the fragment's fields and sends
 * photo and action clicks to the fragment's handlers; the returned unbinder undoes this once.
 * findRequiredView fails with an exception naming the field when an id is missing from the layout.
 */
package com.brivivel.android.app.fragments.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

/**
 * Binds photo (clicks pick an image), message and action (clicks go on), all required.
 */
public class BaseLoginFragment$$ViewBinder<T extends BaseLoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo, "field 'mPhoto' and method 'onPhotoClick'");
    target.mPhoto = finder.castView(view, R.id.photo, "field 'mPhoto'");
    // A debouncing listener ignores a second click arriving right after the first, so a double tap
    // does not start two picks or two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onPhotoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.action, "field 'mAction' and method 'onActionClick'");
    target.mAction = finder.castView(view, R.id.action, "field 'mAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onActionClick();
      }
    });
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BaseLoginFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws; BaseAppFragment drops its unbinder after one call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The listeners are removed first because they hold the fragment; after that no view keeps a
      // reference to it.
      target.mPhoto.setOnClickListener(null);
      target.mAction.setOnClickListener(null);
      target.mPhoto = null;
      target.mMessage = null;
      target.mAction = null;
      target = null;
    }
  }
}
