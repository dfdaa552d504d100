/*
 * Sets WebViewFeatureFragment's mWebView from the view with id web_view, which must be in the
 * layout, and clears it on unbind.
 */
package com.brivivel.android.app.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

/**
 * Binds web_view, required.
 */
public class WebViewFeatureFragment$$ViewBinder<T extends WebViewFeatureFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    target.mWebView = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WebViewFeatureFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once: target is nulled after the first call, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mWebView = null;
      target = null;
    }
  }
}
