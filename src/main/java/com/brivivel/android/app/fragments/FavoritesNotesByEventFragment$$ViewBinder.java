/*
 * Finds the fragment's empty view, list and swipe layout in the given source and stores them in
 * the fragment's fields. It returns an unbinder that later clears those same fields.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

public class FavoritesNotesByEventFragment$$ViewBinder<T extends FavoritesNotesByEventFragment>
        implements ViewBinder<T> {

    public FavoritesNotesByEventFragment$$ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup. If a required view is missing, the lookup
        // throws and no unbinder reaches the caller.
        FavoritesNotesByEventFragment$$ViewBinder$InnerUnbinder unbinder = this.createUnbinder(target);
        target.mEmptyView = finder.findRequiredView(source, R.id.empty, "field \'mEmptyView\'");
        View view = finder.findRequiredView(source, R.id.recycler_view, "field \'mRecyclerView\'");
        // castView converts the found View to the field's declared type. The quoted field text is
        // used only in the failure message.
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field \'mRecyclerView\'");
        view = finder.findRequiredView(source, R.id.swipe_layout, "field \'mSwipeRefreshLayout\'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field \'mSwipeRefreshLayout\'");
        return unbinder;
    }

    protected FavoritesNotesByEventFragment$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new FavoritesNotesByEventFragment$$ViewBinder$InnerUnbinder(target);
    }
}
