/*
 * Builds model objects by hand, without JSON, and checks the logic they carry: feature lookup on
 * config details, gathering and ordering of schedule sessions, exhibitor group names, track colour
 * parsing and a session's Parcel round trip. The two helpers only fill fields, so each test
 * controls exactly the input it asserts on. Robolectric runs the tests because Color and Parcel
 * are Android classes.
 */
package com.brivivel.android.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Parcel;

import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.ConfigDetails;
import com.brivivel.android.app.model.config.EventConfigDetails;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The rules the model itself holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    /**
     * A null start or end leaves that Date null, so sessions without times can be built. A Long
     * becomes a Date of that many milliseconds since the epoch.
     */
    private static Session session(String id, Long start, Long end) {
        Session session = new Session();
        session.id = id;
        session.startTime = start == null ? null : new Date(start);
        session.endTime = end == null ? null : new Date(end);
        return session;
    }

    /**
     * Sets the id on the given instance and returns it, so features can be built inline inside a
     * list.
     */
    private static Feature feature(Feature feature, String id) {
        feature.id = id;
        return feature;
    }

    @Test
    public void configFindsFeaturesByIdAndClassAndTellsEventsFromMultiEventApps() {
        ConfigDetails details = new AppConfigDetails();
        details.features = Arrays.asList(feature(new SpeakersFeature(), "a"),
                feature(new ScheduleFeature(), "b"), feature(new SpeakersFeature(), "c"));

        assertEquals("b", details.getFeatureById("b").id);
        // An unknown id gives null rather than throwing.
        assertNull(details.getFeatureById("x"));
        // Matching is by assignability: SpeakersFeature picks the two speaker features, and
        // Feature picks all three.
        assertEquals(2, details.getFeaturesByClass(SpeakersFeature.class).size());
        assertEquals(3, details.getFeaturesByClass(Feature.class).size());
        // With a null list, lookup by id gives null and lookup by class gives an empty list, not
        // an exception.
        details.features = null;
        assertNull(details.getFeatureById("b"));
        assertTrue(details.getFeaturesByClass(Feature.class).isEmpty());

        // "multi-event" answers false, "single-event" true, and an EventConfigDetails typed
        // "event" also answers true.
        details.type = "multi-event";
        assertFalse(details.isEventOrSingleEvent());
        details.type = "single-event";
        assertTrue(details.isEventOrSingleEvent());
        EventConfigDetails event = new EventConfigDetails();
        event.type = "event";
        assertTrue(event.isEventOrSingleEvent());
    }

    @Test
    public void scheduleListsSessionsOfAllDaysAndSortsThemByTime() {
        ScheduleFeature schedule = new ScheduleFeature();
        // With no days set the result is an empty collection, not null, since isEmpty would
        // otherwise throw.
        assertTrue(schedule.getBookmarkableItems().isEmpty());
        Day day1 = new Day();
        day1.sessions = Arrays.asList(session("late", 300L, 400L), session("untimed", null, null));
        // day2 is left without sessions, and the total of 4 shows it adds none and breaks nothing.
        Day day2 = new Day();
        Day day3 = new Day();
        day3.sessions = Arrays.asList(session("short", 100L, 150L), session("long", 100L, 200L));
        schedule.days = Arrays.asList(day1, day2, day3);

        List<Session> sessions = new ArrayList<>(schedule.getBookmarkableItems());
        assertEquals(4, sessions.size());
        // Traced: "short" (100 to 150) comes before "long" (100 to 200) because equal starts are
        // ordered by the earlier end. "late" starts at 300 and follows, and "untimed" with null
        // times sorts last.
        Collections.sort(sessions, ScheduleFeature.SESSION_TIME_SORT_COMPARATOR);
        List<String> ids = new ArrayList<>();
        for (Session session : sessions) {
            ids.add(session.id);
        }
        assertEquals(Arrays.asList("short", "long", "late", "untimed"), ids);
    }

    @Test
    public void exhibitorsAreGroupedOnlyWhenTheFeatureHasGroups() {
        ExhibitorsFeature feature = new ExhibitorsFeature();
        Exhibitor exhibitor = new Exhibitor();
        exhibitor.group = "g1";
        // With no groups, the feature is not grouped and names no group even for an exhibitor that
        // refers to one.
        assertFalse(feature.isGrouped());
        assertNull(feature.getGroupName(exhibitor));

        ExhibitorsFeature.Group group = new ExhibitorsFeature.Group();
        group.id = "g1";
        group.name = "Hardware";
        feature.groups = Collections.singletonList(group);
        assertTrue(feature.isGrouped());
        assertEquals("Hardware", feature.getGroupName(exhibitor));
        exhibitor.group = "g2";
        // An id that matches no group gives null, not a default name.
        assertNull(feature.getGroupName(exhibitor));
    }

    @Test
    public void trackColourIsReadWithOrWithoutHashAndGreyWhenUnreadable() {
        Track track = new Track();
        // With no colour set, parseColor falls back to Color.GRAY.
        assertEquals(Color.GRAY, track.parseColor());
        track.color = "#2E7D32";
        // "#2E7D32" reads as opaque ARGB 0xFF2E7D32, and "C62828" without the hash reads the same
        // way, so both forms are accepted; text that is not a colour falls back to grey.
        assertEquals(0xFF2E7D32, track.parseColor());
        track.color = "C62828";
        assertEquals(0xFFC62828, track.parseColor());
        track.color = "red-ish";
        assertEquals(Color.GRAY, track.parseColor());
    }

    @Test
    public void sessionComesBackWholeFromAParcel() {
        // endTime stays null so the test can check that the copy keeps a null date instead of
        // inventing one.
        Session session = session("s1", 100L, null);
        session.featureId = "f";
        session.title = "Keynote";
        session.tracks = Arrays.asList("t1", "t2");
        Parcel parcel = Parcel.obtain();
        session.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it must be rewound before createFromParcel
        // reads from the start.
        parcel.setDataPosition(0);

        Session copy = Session.CREATOR.createFromParcel(parcel);
        assertEquals("s1", copy.getId());
        assertEquals("f", copy.getFeatureId());
        assertEquals("Keynote", copy.title);
        assertEquals(new Date(100L), copy.startTime);
        assertNull(copy.endTime);
        // The lists are compared with equals, so both the order and the contents of the track ids
        // must survive.
        assertEquals(session.tracks, copy.tracks);
    }
}
