/*
 * Clears the three view fields that the fragment's view binder filled in, so the fragment stops
 * holding its old views. Each instance can unbind only once.
 */
package com.brivivel.android.app.fragments;

import butterknife.Unbinder;

public class FavoritesNotesByEventFragment$$ViewBinder$InnerUnbinder<T extends FavoritesNotesByEventFragment>
        implements Unbinder {
    private T target;

    protected FavoritesNotesByEventFragment$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            // A second unbind on the same instance ends here, because the first call set target to
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.unbindViews(this.target);
            this.target = null;
        }
    }

    protected void unbindViews(T target) {
        target.mEmptyView = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
