/*
 * Single-method callback contract that receives one BookmarksEvent for each onBookmarkEvent call.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.adapters.bookmarks.BookmarksEvent;

interface BookmarkEventCallback {
    void onBookmarkEvent(BookmarksEvent event);
}
