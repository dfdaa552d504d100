/*
 * Keeps the bookmark state of guide items in the user's briefcase. A toggle saves an entry locally
 * whose hidden flag records the new state, rather than removing the entry. Reads go through a
 * cached id set that the constructor's subscription rebuilds from every briefcase list the helper
 * emits. Both static helpers are package-visible because SessionReminderController builds its
 * schedule entries and schedule ids the same way.
 */
package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.model.briefcase.BaseBriefcase;
import com.brivivel.android.app.model.briefcase.BookmarkableBriefcase;
import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;
import com.brivivel.android.app.persistance.BriefcaseHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Bookmarks items of the guide (speakers, sponsors, exhibitors, places, attendees) in the user's
 * briefcase, and tells which are bookmarked.
 */
public class BookmarkController {

    private final BriefcaseHelper briefcaseHelper;
    private final String briefcaseEventId;
    /**
     * Replaced whole on each emission, possibly from another thread; volatile lets readers see the
     * newest set. Until the first emission it is empty, so nothing counts as bookmarked.
     */
    private volatile Set<String> bookmarkedIds = Collections.emptySet();

    public BookmarkController(BriefcaseHelper briefcaseHelper, String briefcaseEventId) {
        this.briefcaseHelper = briefcaseHelper;
        this.briefcaseEventId = briefcaseEventId;
        briefcaseHelper.getBriefcaseObservable()
                .subscribe(briefcases -> bookmarkedIds = itemIds(briefcases, BookmarkableBriefcase.class, briefcaseEventId));
    }

    public boolean isBookmarked(String itemId) {
        return bookmarkedIds.contains(itemId);
    }

    /**
     * Bookmarks the item, or removes its bookmark.
     *
     * @return whether the item is bookmarked now
     */
    public boolean toggleBookmark(String itemId) {
        // The new state is the opposite of the cached one, and it is also what the caller gets
        // back.
        boolean bookmarked = !isBookmarked(itemId);
        briefcaseHelper.saveLocal(briefcase(new BookmarkableBriefcase(), "bookmark:", itemId, briefcaseEventId, bookmarked));
        return bookmarked;
    }

    /**
     * The briefcase entry of the item in the event (its id unique per event), visible or hidden.
     */
    static <B extends BookmarkableBriefcase> B briefcase(B briefcase, String idPrefix, String itemId,
                                                       String eventId, boolean visible) {
        // The same prefix, event and item always build the same id. For example, "bookmark:",
        // "ev1" and "s2" give "bookmark:ev1:s2". The prefix keeps a bookmark and a schedule entry
        // of the same item apart.
        briefcase.id = idPrefix + eventId + ":" + itemId;
        briefcase.event = eventId;
        briefcase.attrs = new BookmarkableBriefcase.Attrs();
        briefcase.attrs.item = itemId;
        // Requires the new entry's hidden field to be set already. An item that is no longer
        // bookmarked is stored as a hidden entry.
        briefcase.hidden.status = !visible;
        return briefcase;
    }

    /**
     * Ids of the items of the visible entries of exactly this class in the event.
     */
    static Set<String> itemIds(List<BaseBriefcase> briefcases, Class<? extends FeatureItemBriefcase> type, String eventId) {
        Set<String> ids = new HashSet<>();
        for (BaseBriefcase briefcase : briefcases) {
            // The exact class match leaves out entries of any other class, so a ScheduleBriefcase
            // never counts when BookmarkableBriefcase is asked for, and the other way round.
            // eventId must not be null, since equals is called on it.
            if (briefcase.getClass() == type && !briefcase.isBriefcaseHidden() && eventId.equals(briefcase.event)) {
                // The cast holds because the entry's class equals type, which is a
                // FeatureItemBriefcase class.
                ids.add(((FeatureItemBriefcase) briefcase).getItemId());
            }
        }
        return ids;
    }
}
