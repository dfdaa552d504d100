/*
 * RecyclerView adapter that shows one row per event with its name, bookmark count and icon, and
 * reports row clicks to a callback. setEvents replaces the list and redraws. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder fills the row and attaches a click handler that
 * forwards the row's event to onEventClicked.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.adapters.bookmarks.BookmarksEvent;
import com.brivivel.app2014apailstateconference.R;

import java.util.Collections;
import java.util.List;

class FavoritesNotesByEventFragment$EventFavoritesAdapter extends RecyclerView.Adapter<FavoritesNotesByEventFragment$EventFavoritesAdapter$EventViewHolder> {

    Context context;
    List<BookmarksEvent> events;
    BookmarkEventCallback clickListener;
    LayoutInflater inflater;
    Drawable appIconDrawable;

    FavoritesNotesByEventFragment$EventFavoritesAdapter(Context context, Drawable appIconDrawable) {
        // Starts empty so getItemCount returns 0 until setEvents is called.
        events = Collections.emptyList();
        this.context = context;
        this.appIconDrawable = appIconDrawable;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public FavoritesNotesByEventFragment$EventFavoritesAdapter$EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new FavoritesNotesByEventFragment$EventFavoritesAdapter$EventViewHolder(inflater.inflate(
                R.layout.adapter_item_event_favorites, parent, false));
    }

    @Override
    public void onBindViewHolder(FavoritesNotesByEventFragment$EventFavoritesAdapter$EventViewHolder holder, int position) {
        final BookmarksEvent event = events.get(position);

        holder.mName.setText(event.name);
        holder.mCount.setText(String.valueOf(event.count));

        // the app's own entry shows the application icon instead of a loaded image
        if ("APP_ICON".equals(event.iconUrl)) {
            // Rows are recycled, so any Picasso load started for an earlier event on this holder
            // is cancelled. Otherwise it could finish later and replace the app icon.
            com.squareup.picasso.Picasso.with(context).cancelRequest(holder.mIcon);
            holder.mIcon.setImageDrawable(appIconDrawable);
        } else {
            // The placeholder shows until the URL loads, and fit resizes the image to the
            // ImageView's bounds.
            com.squareup.picasso.Picasso.with(context)
                    .load(event.iconUrl)
                    .placeholder(R.drawable.placeholder_event)
                    .fit()
                    .into(holder.mIcon);
        }

        // The lambda captures this position's event, so each rebind replaces the listener with one
        // for the row's current data.
        holder.itemView.setOnClickListener(v -> onEventClicked(event, v));
    }

    void onEventClicked(BookmarksEvent event, View v) {
        // clickListener must be set before any row is clicked. The fragment sets it in onCreate.
        clickListener.onBookmarkEvent(event);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * The list is stored, not copied. notifyDataSetChanged rebinds all rows and also fires the
     * fragment's empty-view observer.
     */
    public void setEvents(List<BookmarksEvent> events) {
        this.events = events;
        notifyDataSetChanged();
    }

    public void setClickListener(BookmarkEventCallback clickListener) {
        this.clickListener = clickListener;
        notifyDataSetChanged();
    }
}
