/*
 * Connects GuideDashboardListFragment to its layout. bind looks up the header view and the list by
 * id and casts each into the target's fields. It makes a tap on a list row call
 * target.featureClick with that row's position. The list view is also stored on the unbinder that
 * bind returns.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;

import com.brivivel.app2014apailstateconference.R;

public class GuideDashboardListFragment$$ViewBinder<T extends GuideDashboardListFragment> implements butterknife.internal.ViewBinder<T> {

  @Override
  public Unbinder bind(butterknife.internal.Finder finder, final T target, Object source) {
    GuideDashboardListFragment$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);

    target.mHeaderView = finder.castView(
        finder.findRequiredView(source, R.id.header_view, "field 'mHeaderView'"), R.id.header_view, "field 'mHeaderView'");
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // without the list cannot be bound.
    view = finder.findRequiredView(source, R.id.list, "field 'mListView' and method 'featureClick'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    unbinder.listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.featureClick(position);
      }
    });

    return unbinder;
  }

  protected GuideDashboardListFragment$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new GuideDashboardListFragment$$ViewBinder$InnerUnbinder<>(target);
  }
}
