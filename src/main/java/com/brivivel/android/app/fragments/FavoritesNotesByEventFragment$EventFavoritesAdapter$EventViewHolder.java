/*
 * Holds one list row's icon and two text views. The ButterKnife.bind call in the constructor fills
 * the three annotated fields from the inflated row view.
 */
package com.brivivel.android.app.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.app2014apailstateconference.R;

class FavoritesNotesByEventFragment$EventFavoritesAdapter$EventViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.icon_image_view) ImageView mIcon;
    @BindView(R.id.name) TextView mName;
    @BindView(R.id.count) TextView mCount;

    public FavoritesNotesByEventFragment$EventFavoritesAdapter$EventViewHolder(View itemView) {
        super(itemView);
        // The fields are filled right away, so onBindViewHolder can use them without null checks.
        ButterKnife.bind(this, itemView);
    }
}
