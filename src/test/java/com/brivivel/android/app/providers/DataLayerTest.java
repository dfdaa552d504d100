/*
 * Drives the providers and datasets that a stage component holds against the server run by
 * StubServerRule, blocking on each observable with await. stage() fetches components through the
 * application's getOrCreateAppStageComponent. Several tests also build a second
 * DefaultAppStageComponent directly, acting as another copy that shares the stored data and the
 * server. The tests cover loading every resource, chat paging, local briefcase saves and sync
 * where the later change wins, stored notification clear marks, and event checkout with its
 * analytics report. The last test covers what still works after the server stops.
 */
package com.brivivel.android.app.providers;

import static com.brivivel.android.app.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.SystemClock;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.StubServerRule;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.dagger.components.DefaultAppStageComponent;
import com.brivivel.android.app.model.briefcase.BaseBriefcase;
import com.brivivel.android.app.model.briefcase.BookmarkableBriefcase;
import com.brivivel.android.app.model.briefcase.NotificationClearBriefcase;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.EventConfigDetails;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's providers, as its stages' components hold them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * The rule wraps every test, and the last test reaches into it to stop the server partway
     * through.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Casts the application's component for "guide-app" and the given event id to the default
     * implementation, whose fields the tests read directly.
     */
    private DefaultAppStageComponent stage(String eventId) {
        return (DefaultAppStageComponent) BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication())
                .getOrCreateAppStageComponent("guide-app", eventId);
    }

    /**
     * Builds a bookmark with id "bookmark:" plus the item on the "guide-app" event, and sets
     * hidden.status on the hidden object the new briefcase already holds.
     */
    private static BookmarkableBriefcase bookmark(String item, boolean hidden) {
        BookmarkableBriefcase bookmark = new BookmarkableBriefcase();
        bookmark.id = "bookmark:" + item;
        bookmark.event = "guide-app";
        bookmark.attrs = new BookmarkableBriefcase.Attrs();
        bookmark.attrs.item = item;
        bookmark.hidden.status = hidden;
        return bookmark;
    }

    /**
     * A linear search by id that returns null when nothing matches; callers call methods on the
     * result, so a missing entry shows up as a NullPointerException.
     */
    private static BaseBriefcase find(List<BaseBriefcase> list, String id) {
        for (BaseBriefcase briefcase : list) {
            if (briefcase.id.equals(id)) {
                return briefcase;
            }
        }
        return null;
    }

    @Test
    public void providersLoadEveryResourceOfTheStage() {
        DefaultAppStageComponent app = stage(null);
        // On its first read, the saved colour equals the app's primary colour resource.
        assertEquals(app.context.getResources().getColor(com.brivivel.app2014apailstateconference.R.color.primary),
                (int) await(app.houstonProvider.getSavedApplicationColor()));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AppConfigDetails config = (AppConfigDetails) await(app.houstonProvider.getApplicationConfig()).data;
        assertEquals("Conference Guide", config.appearance.label);
        // Once MainActivity is set up and the config is loaded, the activity colour and the harbor
        // stage's saved colour both take the config's value, #1E6FA8.
        assertEquals(Color.parseColor("#1E6FA8"), activity.getAppColor());
        assertEquals(Color.parseColor("#1E6FA8"), (int) await(stage("ev-harbor").houstonProvider.getSavedApplicationColor()));
        assertEquals("Harbor Tech Days",
                ((EventConfigDetails) await(stage("ev-harbor").houstonProvider.getApplicationConfig()).data).card.name);

        // Each tuple pairs an event (first) with its card (second), and the harbor event comes
        // first.
        List<ReactiveDataFacade.EventCardTuple> events = await(app.reactiveDataFacade.getEventTuplesListUpdates());
        assertEquals("ev-harbor", events.get(0).first.id);
        assertEquals("Harbor Tech Days", events.get(0).second.name);
        assertEquals(5, await(app.reactiveDataFacade.getAttendeeAllUpdates()).size());
        List<Notification> notifications = await(app.reactiveDataFacade.getNotifications());
        // Five notifications, with n-0005 first in the list.
        assertEquals("n-0005", notifications.get(0).getId());
        assertEquals(5, notifications.size());

        assertTrue(await(app.profileDataset.update()).isVerified);
        assertEquals("b-robin", await(app.badgeDataset.update()).id);
        assertTrue(await(app.hubSettingsDataset.update()).showPoweredBy);
        assertEquals("a-robin", await(app.myAttendeeDataset.update()).id);
        assertEquals("[a1, a3]", await(app.personalSchedulesDataset.update()).get("f-agenda").toString());
        // getUpdates hands back the badge that update() just loaded.
        assertEquals("b-robin", await(app.badgeDataset.getUpdates()).id);
    }

    @Test
    public void chatPagesAddUpNewestFirst() {
        DefaultAppStageComponent app = stage(null);
        // The first call returns the two newest messages. Passing "m-0003" with a limit of 30 then
        // brings the older ones and adds them after the earlier page, so all four come back newest
        // first, and getUpdates repeats the whole list.
        assertEquals("[m-0004, m-0003]", ids(await(app.chatDataset.update(null, null, 2))));
        assertEquals("[m-0004, m-0003, m-0002, m-0001]", ids(await(app.chatDataset.update(null, "m-0003", 30))));
        assertEquals("[m-0004, m-0003, m-0002, m-0001]", ids(await(app.chatDataset.getUpdates())));
    }

    private static String ids(List<Message> messages) {
        List<String> ids = new ArrayList<>();
        for (Message message : messages) {
            ids.add(message.id);
        }
        return ids.toString();
    }

    @Test
    public void bookmarkIsListedAtOnceAndReachesTheServerOnSync() {
        BriefcaseHelper app = stage(null).briefcaseHelper;
        List<List<BaseBriefcase>> emitted = new ArrayList<>();
        // The subscription emits the current list at once and again on each local save, which is
        // why a single saveLocal leaves two emissions.
        app.getBriefcaseObservable().subscribe(emitted::add);

        app.saveLocal(bookmark("s3", false));
        assertEquals(2, emitted.size());
        assertFalse(find(emitted.get(1), "bookmark:s3").isBriefcaseHidden());

        // Sync merges the local entries with the server's, so the result also holds entries never
        // saved here, such as bookmark:guide-app:sp1. Fetching "briefcases" afterwards shows the
        // local bookmark was uploaded.
        List<BaseBriefcase> merged = await(app.sync());
        assertTrue(find(merged, "bookmark:guide-app:sp1") != null);
        assertTrue(await(stage(null).backendClient.get("briefcases", List.class)).toString().contains("bookmark:s3"));
    }

    @Test
    public void theLaterChangeOfAnEntryWinsEitherWay() {
        BriefcaseHelper app = stage(null).briefcaseHelper;
        // another copy of the briefcase, as on another device
        BriefcaseHelper event = new DefaultAppStageComponent(RuntimeEnvironment.getApplication(), "guide-app", null).briefcaseHelper;
        app.saveLocal(bookmark("s3", false));
        await(app.sync());
        // After its first sync, the second copy sees the bookmark as not hidden.
        assertFalse(find(await(event.sync()), "bookmark:s3").isBriefcaseHidden());
        // The wait gives the hiding change a later time than the first save, so the merge can tell
        // which one is newer.
        SystemClock.sleep(1000);
        app.saveLocal(bookmark("s3", true));
        await(app.sync());

        // the other copy sends its older version: the server keeps the hidden one and hands it back
        assertTrue(find(await(event.sync()), "bookmark:s3").isBriefcaseHidden());
        // Syncing the first copy again keeps it hidden, so the older version sent by the other
        // copy did not win.
        assertTrue(find(await(app.sync()), "bookmark:s3").isBriefcaseHidden());
    }

    @Test
    public void clearingNotificationsIsAStoredClearMark() {
        Notification notification = await(stage(null).reactiveDataFacade.getNotifications()).get(0);
        // Clearing stores a NotificationClearBriefcase instead of deleting the notification.
        stage(null).briefcaseHelper.clearNotification(notification);

        List<NotificationClearBriefcase> marks = new ArrayList<>();
        // Reading through a fresh component shows the mark was stored, not only held by the first
        // helper. Its id is keyed by the notification's event, and attrs.version holds the cleared
        // notification's id, n-0005.
        new DefaultAppStageComponent(RuntimeEnvironment.getApplication(), "guide-app", null).briefcaseHelper
                .forEach(NotificationClearBriefcase.class, marks::add);
        assertEquals("nc:clear:ev-harbor", marks.get(0).id);
        assertEquals("n-0005", marks.get(0).attrs.version);
    }

    @Test
    public void checkoutRemovesTheEventFromTheUsersEvents() {
        DefaultAppStageComponent app = stage(null);
        // Checkout emits the id of the event it removed.
        assertEquals("ev-harbor", await(app.socialProvider.checkout("ev-harbor")));
        app.keenHelper.reportCheckout("ev-harbor");

        // After the refetch only ev-northfield remains, and the updates stream then repeats the
        // same list.
        List<ReactiveDataFacade.EventCardTuple> events = await(app.reactiveDataFacade.updateEventTuplesList());
        assertEquals(1, events.size());
        assertEquals("ev-northfield", events.get(0).first.id);
        assertEquals(events, await(app.reactiveDataFacade.getEventTuplesListUpdates()));
        // The report is sent in the background: ask until it has arrived.
        JsonNode analytics = await(app.backendClient.get("analytics", JsonNode.class));
        // At most 101 requests in total, counting the first. If the list is still empty, get(0)
        // returns null and report.path then throws.
        for (int tries = 0; analytics.size() == 0 && tries < 100; tries++) {
            analytics = await(app.backendClient.get("analytics", JsonNode.class));
        }
        JsonNode report = analytics.get(0);
        assertEquals("checkout", report.path("collection").asText());
        assertEquals("ev-harbor", report.path("eventId").asText());

        // A second checkout of the same event fails, and materialize turns the error into a
        // notification so await returns instead of throwing.
        assertTrue(await(app.socialProvider.checkout("ev-harbor").materialize()).isOnError());
    }

    @Test
    public void withoutTheServerTheSavedConfigStaysAndUpdatesEndQuietly() {
        DefaultAppStageComponent app = stage(null);
        // Before pullAndCache no config has been saved, so the saved observable gives null.
        assertNull(await(app.houstonProvider.getSavedConfigObservable()));
        await(app.houstonProvider.pullAndCache());
        stub.server.stop();

        // A new component still reads the saved "multi-event" config once the server has stopped.
        DefaultAppStageComponent restarted = new DefaultAppStageComponent(RuntimeEnvironment.getApplication(), "guide-app", null);
        assertEquals("multi-event", await(restarted.houstonProvider.getApplicationConfig()).data.type);
        // The profile update completes with no value instead of failing, and its updates then give
        // null. Briefcase sync, in contrast, ends in an error.
        assertTrue(await(restarted.profileDataset.update().materialize()).isOnCompleted());
        assertNull(await(restarted.profileDataset.getUpdates()));
        assertTrue(await(restarted.briefcaseHelper.sync().materialize()).isOnError());
    }
}
