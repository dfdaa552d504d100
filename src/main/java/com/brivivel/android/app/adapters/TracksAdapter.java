/*
 * Lists tracks as checkable filter rows: the base adapter handles the header background, checkmark
 * state and click wiring, while this subclass inflates track rows, sets the title and shows a
 * colored track circle. Tracks are keyed by their id, and the id "id_all" marks the header row.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.adapters.base.CheckableFilterAdapter;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.app2014apailstateconference.R;

import java.util.Set;

public class TracksAdapter extends CheckableFilterAdapter<Track, TracksAdapter$TrackViewHolder> {

    public TracksAdapter(Context context, Set<String> selectedFilters) {
        super(context, selectedFilters);
    }

    @Override
    public TracksAdapter$TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TracksAdapter$TrackViewHolder(
                LayoutInflater.from(context).inflate(R.layout.adapter_item_track, parent, false));
    }

    @Override
    public void onBindViewHolder(TracksAdapter$TrackViewHolder holder, int position) {
        // Base binding runs first, so the header background, checkmark and click listener are set
        // before the track-specific views.
        super.onBindViewHolder(holder, position);

        Track track = getItem(position);
        holder.setText(track.title);
        // The "id_all" row hides the circle and gives up its space, "id_none" hides it but keeps
        // its space, and every other track shows a single-color circle built from parseColor.
        if ("id_all".equals(track.id)) {
            holder.tracksView.setVisibility(View.GONE);
        } else if ("id_none".equals(track.id)) {
            holder.tracksView.setVisibility(View.INVISIBLE);
        } else {
            holder.tracksView.setVisibility(View.VISIBLE);
            holder.tracksView.setTrackColors(new int[] {track.parseColor()});
        }
    }

    @Override
    protected String getFilterKey(Track track) {
        return track.id;
    }

    @Override
    protected boolean isHeaderItem(Track track) {
        return "id_all".equals(track.id);
    }
}
