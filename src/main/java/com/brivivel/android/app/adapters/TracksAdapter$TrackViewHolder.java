/*
 * Adds the track's colour circle to the filter row's holder.
 */
package com.brivivel.android.app.adapters;

import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.adapters.base.FilterViewHolder;
import com.brivivel.android.app.widget.TrackColorsView;
import com.brivivel.app2014apailstateconference.R;

/**
 * A track row: the filter row plus the track's colour circle. FilterViewHolder's bind fills both.
 */
public class TracksAdapter$TrackViewHolder extends FilterViewHolder {
    /**
     * Filled by the ButterKnife.bind call in FilterViewHolder's constructor.
     */
    @BindView(R.id.track_circle)
    TrackColorsView tracksView;

    public TracksAdapter$TrackViewHolder(View itemView) {
        super(itemView);
    }
}
