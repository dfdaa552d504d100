/*
 * Clears the tabTitle and tabCount references of one tab holder. unbind works once per instance,
 * then forgets its target, so a repeated call throws IllegalStateException.
 */
package com.brivivel.android.app.fragments.bookmarks;

import butterknife.Unbinder;

public class FavoritesNotesPagerFragment$FavoritesPagerAdapter$TabViewHolder$$ViewBinder$InnerUnbinder<T extends FavoritesNotesPagerFragment$FavoritesPagerAdapter$TabViewHolder> implements Unbinder {
  private T target;

  protected FavoritesNotesPagerFragment$FavoritesPagerAdapter$TabViewHolder$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearFields(target);
    // Dropping the target is what makes a second unbind fail instead of clearing again.
    target = null;
  }

  protected void clearFields(T target) {
    target.tabTitle = null;
    target.tabCount = null;
  }
}
