/*
 * Models a schedule as days that own their sessions, plus tracks that sessions name by id. It does
 * not keep a flat items list: every item accessor flattens the days anew on each call. It also
 * holds a comparator that orders sessions by start time and then by end time, with a missing time
 * placed last.
 */
package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.HasTaggableItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Track;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The schedule: its days with their sessions, and the tracks the sessions belong to. A
 * personalized schedule shows each user only the sessions of their personal schedule.
 */
public class ScheduleFeature extends Feature
        implements BookmarkableFeature, HasItems<Session>, HasTaggableItems {

    /**
     * Earliest start first, then earliest end; a missing time comes last.
     */
    public static final Comparator<Session> SESSION_TIME_SORT_COMPARATOR = (s1, s2) -> {
        // Example: a session starting at 9:00 comes before one starting at 10:00. Two sessions
        // both starting at 9:00 fall through to their end times, and one with no start time sorts
        // after both.
        int result = compareTimes(s1.startTime, s2.startTime);
        return result != 0 ? result : compareTimes(s1.endTime, s2.endTime);
    };

    public Settings settings;
    public List<Day> days;
    public List<Track> tracks;

    /**
     * The sessions of every day, in day order.
     */
    @Override
    public List<Session> getBookmarkableItems() {
        // Builds a new list on each call, so the caller may change it without touching days. Days
        // with null sessions are skipped, and null days give an empty list.
        final List<Session> sessions = new ArrayList<>();
        if (days != null) {
            for (Day day : days) {
                if (day.sessions != null) {
                    sessions.addAll(day.sessions);
                }
            }
        }
        return sessions;
    }

    @Override
    public List<Session> getItems() {
        return getBookmarkableItems();
    }

    @Override
    public List<Session> getTaggableItems() {
        return getBookmarkableItems();
    }

    private static int compareTimes(Date t1, Date t2) {
        if (t1 == null || t2 == null) {
            // Puts a null after any date. Example: t1 null and t2 set gives 1, so s1 sorts later;
            // both null gives 0.
            return t1 == t2 ? 0 : t1 == null ? 1 : -1;
        }
        return t1.compareTo(t2);
    }

    public static class Settings {

        /**
         * Is false when the config leaves it out.
         */
        public boolean isPersonalized;
    }
}
