/*
 * Click listener that ties one BookmarksEvent to the favorites adapter, so a tap calls
 * onEventClicked with that event and the clicked view.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import com.brivivel.android.app.adapters.bookmarks.BookmarksEvent;

final class EventFavoriteClickListener implements View.OnClickListener {
    private final FavoritesNotesByEventFragment$EventFavoritesAdapter adapter;
    private final BookmarksEvent event;

    private EventFavoriteClickListener(FavoritesNotesByEventFragment$EventFavoritesAdapter adapter, BookmarksEvent event) {
        this.adapter = adapter;
        this.event = event;
    }

    public static View.OnClickListener create(FavoritesNotesByEventFragment$EventFavoritesAdapter adapter, BookmarksEvent event) {
        return new EventFavoriteClickListener(adapter, event);
    }

    @Override
    public void onClick(View v) {
        // The event is fixed at creation, so reusing this listener on a row that now shows another
        // event would still report the old event.
        adapter.onEventClicked(event, v);
    }
}
