/*
 * Finds the title and count text views inside a tab's custom view and assigns them to the holder's
 * tabTitle and tabCount. It returns an unbinder that nulls both fields again. The unbinder is
 * created before the lookups, through a protected factory that a subclass can override.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

public class FavoritesNotesPagerFragment$FavoritesPagerAdapter$TabViewHolder$$ViewBinder<T extends FavoritesNotesPagerFragment$FavoritesPagerAdapter$TabViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'tabTitle'");
    target.tabTitle = finder.castView(view, R.id.title, "field 'tabTitle'");
    view = finder.findRequiredView(source, R.id.count, "field 'tabCount'");
    target.tabCount = finder.castView(view, R.id.count, "field 'tabCount'");
    return unbinder;
  }

  /**
   * Called at the start of bind, so the same target is handed to the unbinder.
   */
  protected FavoritesNotesPagerFragment$FavoritesPagerAdapter$TabViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new FavoritesNotesPagerFragment$FavoritesPagerAdapter$TabViewHolder$$ViewBinder$InnerUnbinder<>(target);
  }
}
