/*
 * Fills mMessage, mCode and mSubmit from the views message, code and submit. Clicks on submit are
 * routed to onSubmitClick through a DebouncingOnClickListener, which drops a click that follows
 * another too closely.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

/**
 * Binds message, code and submit (clicks submit the code), all required.
 */
public class CodeEntryFragment$$ViewBinder<T extends CodeEntryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    target.mMessage = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mCode = finder.findRequiredView(source, R.id.code, "field 'mCode'");
    // The submit view is looked up once and then cast for the field, so the same view both fills
    // mSubmit and receives the listener.
    View view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onSubmitClick'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CodeEntryFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The listener is removed first, while mSubmit still points at the view; after this, a click
      // can no longer reach the fragment.
      target.mSubmit.setOnClickListener(null);
      target.mMessage = null;
      target.mCode = null;
      target.mSubmit = null;
      target = null;
    }
  }
}
