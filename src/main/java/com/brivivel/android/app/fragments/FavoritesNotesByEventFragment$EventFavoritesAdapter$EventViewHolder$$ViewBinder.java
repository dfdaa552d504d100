/*
 * Fills a row holder's icon, name and count fields from the row view. Each field gets a
 * findRequiredView followed by a castView to the field's type, and the method returns the unbinder
 * for those three fields.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.app2014apailstateconference.R;

public class FavoritesNotesByEventFragment$EventFavoritesAdapter$EventViewHolder$$ViewBinder<T extends FavoritesNotesByEventFragment$EventFavoritesAdapter$EventViewHolder>
        implements ViewBinder<T> {
    public FavoritesNotesByEventFragment$EventFavoritesAdapter$EventViewHolder$$ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        FavoritesNotesByEventFragment$EventFavoritesAdapter$EventViewHolder$$ViewBinder$InnerUnbinder unbinder = this.createUnbinder(target);
        // findRequiredView fails when the id is absent from source, so the row layout must contain
        // icon_image_view, name and count. The quoted field name only feeds the error message.
        View view = finder.findRequiredView(source, R.id.icon_image_view, "field \'mIcon\'");
        target.mIcon = finder.castView(view, R.id.icon_image_view, "field \'mIcon\'");
        view = finder.findRequiredView(source, R.id.name, "field \'mName\'");
        target.mName = finder.castView(view, R.id.name, "field \'mName\'");
        view = finder.findRequiredView(source, R.id.count, "field \'mCount\'");
        target.mCount = finder.castView(view, R.id.count, "field \'mCount\'");
        // The returned unbinder is what later clears these three fields.
        return unbinder;
    }

    protected FavoritesNotesByEventFragment$EventFavoritesAdapter$EventViewHolder$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new FavoritesNotesByEventFragment$EventFavoritesAdapter$EventViewHolder$$ViewBinder$InnerUnbinder(target);
    }
}
