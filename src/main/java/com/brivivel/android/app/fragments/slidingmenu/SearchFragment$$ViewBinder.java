/*
 * Looks up the search field, the sticky header layout, the list and the header text in source,
 * casts each to its field's type and stores it in the fragment. The returned unbinder clears all
 * four fields. A missing id fails at bind time, and the error message names the field.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

/**
 * Binds the search field, the sticky header layout, its list and its header, all required.
 */
public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    View view;
    // Each required lookup throws if its id is absent, so a layout that lacks any of these views
    // cannot be bound.
    view = finder.findRequiredView(source, R.id.search_field, "field 'mSearchField'");
    target.mSearchField = finder.castView(view, R.id.search_field, "field 'mSearchField'");
    view = finder.findRequiredView(source, R.id.sticky_header_layout, "field 'mStickyHeaderLayout'");
    target.mStickyHeaderLayout = finder.castView(view, R.id.sticky_header_layout, "field 'mStickyHeaderLayout'");
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.header_text_view, "field 'mHeaderView'");
    target.mHeaderView = finder.castView(view, R.id.header_text_view, "field 'mHeaderView'");
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only the fields are cleared and the views themselves are left as they are; calling unbind
      // again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mSearchField = null;
      target.mStickyHeaderLayout = null;
      target.mListView = null;
      target.mHeaderView = null;
      target = null;
    }
  }
}
