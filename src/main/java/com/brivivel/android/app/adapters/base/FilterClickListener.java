/*
 * Holds an adapter and a filter and hands both to onFilterRowClick when the row is clicked.
 */
package com.brivivel.android.app.adapters.base;

import android.view.View;

/**
 * Forwards a filter row's click to the adapter with the filter bound to that row.
 */
final class FilterClickListener implements View.OnClickListener {
  private final CheckableFilterAdapter adapter;
  private final Object filter;

  /**
   * Instances are made only through create.
   */
  private FilterClickListener(CheckableFilterAdapter adapter, Object filter) {
    this.adapter = adapter;
    this.filter = filter;
  }

  public static View.OnClickListener create(CheckableFilterAdapter adapter, Object filter) {
    return new FilterClickListener(adapter, filter);
  }

  @Override
  public void onClick(View view) {
    // Passes the clicked view along with the filter.
    adapter.onFilterRowClick(filter, view);
  }
}
