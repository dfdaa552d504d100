/*
 * Nulls the icon, name and count fields of one row holder so the holder stops holding its row
 * views. A second unbind on the same instance throws instead of clearing again.
 */
package com.brivivel.android.app.fragments;

import butterknife.Unbinder;

public class FavoritesNotesByEventFragment$EventFavoritesAdapter$EventViewHolder$$ViewBinder$InnerUnbinder<T extends FavoritesNotesByEventFragment$EventFavoritesAdapter$EventViewHolder>
        implements Unbinder {
    private T target;

    protected FavoritesNotesByEventFragment$EventFavoritesAdapter$EventViewHolder$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.unbindViews(this.target);
            // Nulling target here is what makes the next unbind call fail rather than clear twice.
            this.target = null;
        }
    }

    protected void unbindViews(T target) {
        target.mIcon = null;
        target.mName = null;
        target.mCount = null;
    }
}
