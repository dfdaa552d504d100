/*
 * Reads the JSON files under stubs/data with the ObjectMapper of a newly built stage component, so
 * the checks go through the same subtype mapping the app applies to server data. Each test parses
 * one or more files into model types. It then asserts that type fields picked the expected
 * concrete classes and that a few representative nested values were filled. The briefcase test
 * also writes the parsed list back to JSON and reads it again, so it checks that type information
 * survives output as well as input. Tests share nothing but the mapper field, which JUnit builds
 * again for every test instance.
 */
package com.brivivel.android.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brivivel.android.app.dagger.components.DefaultAppStageComponent;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.LikeStory;
import com.brivivel.android.app.model.attendee.ReplyStory;
import com.brivivel.android.app.model.briefcase.BaseBriefcase;
import com.brivivel.android.app.model.briefcase.BookmarkableBriefcase;
import com.brivivel.android.app.model.briefcase.ChatReadBriefcase;
import com.brivivel.android.app.model.briefcase.NotificationReadBriefcase;
import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.config.EventConfigDetails;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.ContactScanFeature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.guide.page.ExhibitMapFeature;
import com.brivivel.android.app.model.features.guide.page.InteractiveMapFeature;
import com.brivivel.android.app.model.features.guide.page.NewsFeature;
import com.brivivel.android.app.model.features.guide.page.TwitterFeature;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.notifications.Announcement;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.model.timeline.TimeLinePostContentEntry;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/**
 * The data set of the backend stand-in, read through the app's own ObjectMapper.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSetTest {

    /**
     * The mapper is taken from a DefaultAppStageComponent for "guide-app" with null as its last
     * argument, so parsing uses whatever that component configures rather than a bare Jackson
     * mapper.
     */
    private final ObjectMapper mapper =
            new DefaultAppStageComponent(RuntimeEnvironment.getApplication(), "guide-app", null).objectMapper;

    /**
     * The path is relative to the working directory of the test run, and a missing file makes
     * readValue throw and fail the test. The TypeReference keeps generic element types such as
     * List<Event>, which a plain Class could not carry.
     */
    private <T> T read(String file, TypeReference<T> type) throws Exception {
        return mapper.readValue(new File("stubs/data", file), type);
    }

    /**
     * assertSame on the Class objects requires the exact runtime class, so a subclass fails too.
     * The id is the failure message, which names the feature at fault. An unknown id gives null
     * from getFeatureById, and getClass then throws NullPointerException.
     */
    private Feature feature(AppStageConfig config, String id, Class<? extends Feature> featureClass) {
        Feature feature = config.data.getFeatureById(id);
        assertSame(id, featureClass, feature.getClass());
        return feature;
    }

    @Test
    public void appConfigMapsEachFeatureTypeToItsClassWithItsItems() throws Exception {
        AppStageConfig config = read("config.json", new TypeReference<AppStageConfig>() {});
        AppConfigDetails details = (AppConfigDetails) config.data;
        assertEquals("Conference Guide", details.appearance.label);
        assertTrue(details.ticketing.settingsSellTickets);
        // An app-level config answers false here, unlike the per-event configs read in the next
        // test.
        assertFalse(details.isEventOrSingleEvent());

        ScheduleFeature schedule = (ScheduleFeature) feature(config, "f-schedule", ScheduleFeature.class);
        assertFalse(schedule.settings.isPersonalized);
        assertEquals(2, schedule.days.size());
        // getBookmarkableItems gathers the sessions of every day, so 5 counts sessions across both
        // days, not days.
        assertEquals(5, schedule.getBookmarkableItems().size());
        assertEquals(3, schedule.tracks.size());
        assertEquals("Tuesday, June 2", schedule.days.get(0).getSessions().get(0).dayName);
        // The agenda has the same class as the schedule, but isPersonalized is read per feature,
        // so the two differ.
        assertTrue(((ScheduleFeature) feature(config, "f-agenda", ScheduleFeature.class)).settings.isPersonalized);
        Speaker speaker = ((SpeakersFeature) feature(config, "f-speakers", SpeakersFeature.class)).getItems().get(0);
        assertEquals("Mara Ellison", speaker.name);
        // The parsed item reports the id of the feature that holds it, so items can be traced back
        // to their list.
        assertEquals("f-speakers", speaker.getFeatureId());
        assertEquals(2, ((SponsorsFeature) feature(config, "f-sponsors", SponsorsFeature.class)).getItems().size());
        ExhibitorsFeature exhibitors = (ExhibitorsFeature) feature(config, "f-exhibitors", ExhibitorsFeature.class);
        assertTrue(exhibitors.isGrouped());
        // getGroupName resolves the exhibitor's group id against the feature's groups, so this
        // passes only if both were read.
        assertEquals("Hardware", exhibitors.getGroupName(exhibitors.getItems().get(0)));
        assertEquals(3, ((AboutFeature) feature(config, "f-about", AboutFeature.class)).sections.size());
        assertEquals(3, ((MapFeature) feature(config, "f-map", MapFeature.class)).getItems().size());
        assertEquals(2, ((InteractiveMapFeature) feature(config, "f-floors", InteractiveMapFeature.class)).maps.size());
        assertEquals("https://example.org/riverside-hall",
                ((WebViewFeature) feature(config, "f-web", WebViewFeature.class)).webview.url);
        // These calls only check the class, and the returned features are discarded.
        feature(config, "f-exhibit-map", ExhibitMapFeature.class);
        feature(config, "f-news", NewsFeature.class);
        feature(config, "f-social", TwitterFeature.class);
        feature(config, "f-scan", ContactScanFeature.class);
        // a type the app does not know stays a plain feature
        assertEquals("feature-quiz", feature(config, "f-quiz", Feature.class).type);
    }

    @Test
    public void otherResourcesMapToTheirClasses() throws Exception {
        // Each event has its own config-<id>.json. Both must map to EventConfigDetails and count
        // as an event, and the length check only requires a non-empty card name.
        for (String event : new String[] {"ev-harbor", "ev-northfield"}) {
            AppStageConfig config = read("config-" + event + ".json", new TypeReference<AppStageConfig>() {});
            assertTrue(((EventConfigDetails) config.data).card.name.length() > 0);
            assertTrue(config.data.isEventOrSingleEvent());
        }
        List<Event> events = read("events.json", new TypeReference<List<Event>>() {});
        assertTrue(events.get(0).attendee.checkedIn);
        assertEquals("Harbor Tech Days", events.get(0).card.name);
        List<Attendee> attendees = read("attendees.json", new TypeReference<List<Attendee>>() {});
        assertEquals("Robin Hale", attendees.get(0).badge.attrs.name);
        assertTrue(read("profile.json", new TypeReference<Profile>() {}).isVerified);
        assertEquals("b-robin", read("badge.json", new TypeReference<Badge>() {}).id);
        assertTrue(read("hub-settings.json", new TypeReference<HubSettings>() {}).showPoweredBy);
        // The response is read by feature id, and get("f-agenda") yields two entries for the
        // personalised agenda.
        assertEquals(2, read("personal-schedules.json", new TypeReference<PersonalSchedulesResponse>() {})
                .get("f-agenda").size());
        // Index 3 relies on the file's order, which the list keeps, and checks that the nested
        // sender was parsed.
        assertEquals("b-lena", read("chat.json", new TypeReference<List<Message>>() {}).get(3).from.id);
        // PollsListResponse needs no import because it lives in this test's package.
        assertEquals("s1", read("polls.json", new TypeReference<PollsListResponse>() {}).polls.get(0).session);

        // Each element's class is chosen by the mapper, so the casts at fixed indexes depend on
        // the order of notifications.json; reordering it makes a cast throw ClassCastException.
        List<Notification> notifications = read("notifications.json", new TypeReference<List<Notification>>() {});
        LikeStory like = (LikeStory) notifications.get(0);
        assertEquals("Jonas Whitford", like.entry.actor.badge.attrs.name);
        // An entry's target is itself polymorphic: the like points at a post content entry, while
        // the reply's target maps to some other type.
        assertTrue(like.entry.target instanceof TimeLinePostContentEntry);
        assertFalse(((ReplyStory) notifications.get(1)).entry.target instanceof TimeLinePostContentEntry);
        assertEquals("ev-northfield", notifications.get(1).getEvent());
        assertTrue(((Announcement) notifications.get(3)).entry.text.length() > 0);
    }

    @Test
    public void aMixedBriefcaseListRoundTrips() throws Exception {
        // One TypeReference serves both reads, so the first parse and the reparse ask for the same
        // element type.
        TypeReference<List<BaseBriefcase>> type = new TypeReference<List<BaseBriefcase>>() {};
        List<BaseBriefcase> briefcases = read("briefcases.json", type);
        // Serializing and parsing again checks that the written JSON still carries what the mapper
        // needs to choose each subclass; if it were lost, the class checks below would fail.
        List<BaseBriefcase> again = mapper.readValue(mapper.writeValueAsString(briefcases), type);

        assertEquals(briefcases.size(), again.size());
        // Exact class equality, so a subclass or the base type fails.
        assertEquals(BookmarkableBriefcase.class, again.get(0).getClass());
        assertEquals("s2", ((ScheduleBriefcase) again.get(2)).getItemId());
        NoteBriefcase note = (NoteBriefcase) again.get(5);
        assertEquals("sp1", note.getItemId());
        // The note's tag holds a loosely typed object, and it must come back as a Speaker after
        // the round trip, not as a generic map.
        assertEquals("Mara Ellison", ((Speaker) note.attrs.tag.object).name);
        assertEquals("m-0002", ((ChatReadBriefcase) again.get(6)).attrs.last);
        assertEquals("n-0001", ((NotificationReadBriefcase) again.get(7)).attrs.version);
    }
}
