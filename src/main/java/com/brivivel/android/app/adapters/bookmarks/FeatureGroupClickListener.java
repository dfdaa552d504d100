/*
 * Sends one group row's click to FeatureBriefcaseAdapter.onGroupRowClick, with the group and
 * position captured when the listener was made. Instances come only from create, because the
 * constructor is private.
 */
package com.brivivel.android.app.adapters.bookmarks;

import android.view.View;

/**
 * Forwards a group row's click to the adapter with the group and position bound to that row.
 */
final class FeatureGroupClickListener implements View.OnClickListener {
  private final FeatureBriefcaseAdapter adapter;
  private final FeatureBriefcaseGroup group;
  /**
   * Fixed when the listener is created, so if rows move without a rebind the adapter gets the old
   * position.
   */
  private final int position;

  private FeatureGroupClickListener(FeatureBriefcaseAdapter adapter, FeatureBriefcaseGroup group, int position) {
    this.adapter = adapter;
    this.group = group;
    this.position = position;
  }

  public static View.OnClickListener create(FeatureBriefcaseAdapter adapter, FeatureBriefcaseGroup group, int position) {
    return new FeatureGroupClickListener(adapter, group, position);
  }

  @Override
  public void onClick(View view) {
    adapter.onGroupRowClick(group, position, view);
  }
}
