/*
 * Connects GeneralSettingsFragment to its inflated layout. bind looks up the name TextView and the
 * logout view in source and stores the name view in the fragment. It routes logout clicks to
 * onLogoutClick, then returns an unbinder that undoes both.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

/**
 * Binds name and logout (clicks ask to log out), both required.
 */
public class GeneralSettingsFragment$$ViewBinder<T extends GeneralSettingsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.logout, "method 'onLogoutClick'");
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick burst of taps calls onLogoutClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onLogoutClick();
      }
    });
    return new InnerUnbinder<>(target, view);
  }

  protected static class InnerUnbinder<T extends GeneralSettingsFragment> implements Unbinder {
    private T target;
    private View logout;

    protected InnerUnbinder(T target, View logout) {
      this.target = target;
      this.logout = logout;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mName = null;
      // The anonymous listener holds the fragment, so it is removed before the view reference is
      // dropped; a second unbind throws because target is already null.
      logout.setOnClickListener(null);
      logout = null;
      target = null;
    }
  }
}
