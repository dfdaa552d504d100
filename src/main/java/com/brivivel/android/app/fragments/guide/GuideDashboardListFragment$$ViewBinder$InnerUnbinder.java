/*
 * Clears the list's item click listener and the target's mListView and mHeaderView fields once;
 * unbind calls the protected unbindViews and then drops the target, so a second call throws.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;

public class GuideDashboardListFragment$$ViewBinder$InnerUnbinder<T extends GuideDashboardListFragment> implements Unbinder {
  private T target;

  View listView;

  protected GuideDashboardListFragment$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  /**
   * Called only while target is still set; the listener is removed before the fields are cleared.
   */
  protected void unbindViews(T target) {
    ((AdapterView<?>) listView).setOnItemClickListener(null);
    target.mListView = null;
    target.mHeaderView = null;
  }
}
