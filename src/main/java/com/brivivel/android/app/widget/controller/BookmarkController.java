package com.brivivel.android.app.widget.controller;

/**
 * Bookmarks items of the guide (speakers, sponsors, exhibitors, places, attendees) in the user's
 * briefcase, and tells which are bookmarked.
 */
public class BookmarkController {

    public boolean isBookmarked(String itemId) {
        return false;
    }

    /**
     * Bookmarks the item, or removes its bookmark.
     *
     * @return whether the item is bookmarked now
     */
    public boolean toggleBookmark(String itemId) {
        return false;
    }
}
