/*
 * Exercises the bookmark and session reminder controllers of the "guide-app" stage, taken from the
 * application's stage component, with StubServerRule serving the data. Both controllers keep their
 * state as entries in the stage's briefcase, so each test first awaits a briefcase sync and then
 * compares the controllers' answers with the ids of the briefcase entries that are not hidden.
 * Reminders are observed through Robolectric's shadow AlarmManager and NotificationManager, and
 * the main looper is idled after each change so that posted work has run before the checks.
 */
package com.brivivel.android.app.widget;

import static com.brivivel.android.app.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.StubServerRule;
import com.brivivel.android.app.dagger.components.DefaultAppStageComponent;
import com.brivivel.android.app.model.briefcase.BaseBriefcase;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.widget.controller.SessionReminderReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Bookmarks and session reminders, kept in the stage's briefcase, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ControllersTest {

    @Rule
    public final StubServerRule stub = new StubServerRule();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The cast to DefaultAppStageComponent exposes the stage's controllers, briefcase helper and
     * houstonProvider as fields.
     */
    private final DefaultAppStageComponent stage = (DefaultAppStageComponent)
            BaseBrivivelApplication.getApp(context).getOrCreateAppStageComponent("guide-app", null);

    /**
     * await blocks for the observable's value; hidden entries are skipped, so only entries still
     * in effect are returned, with ids such as bookmark:guide-app:sp2.
     */
    private List<String> visibleIds() {
        List<String> ids = new ArrayList<>();
        for (BaseBriefcase briefcase : await(stage.briefcaseHelper.getBriefcaseObservable())) {
            if (!briefcase.isBriefcaseHidden()) {
                ids.add(briefcase.id);
            }
        }
        return ids;
    }

    @Test
    public void bookmarksFollowTheBriefcaseAndToggleInIt() {
        // Loads the briefcase entries first; the bookmark of sp1 comes from that data.
        await(stage.briefcaseHelper.sync());
        assertTrue(stage.bookmarkController.isBookmarked("sp1"));
        // a bookmark of another event is not this stage's
        assertFalse(stage.bookmarkController.isBookmarked("h-sp1"));

        // toggleBookmark returns the new state: true when it adds a bookmark, false when it
        // removes one.
        assertTrue(stage.bookmarkController.toggleBookmark("sp2"));
        assertTrue(stage.bookmarkController.isBookmarked("sp2"));
        // A new bookmark shows up as a visible entry whose id joins the kind, the stage id and the
        // item id.
        assertTrue(visibleIds().contains("bookmark:guide-app:sp2"));

        assertFalse(stage.bookmarkController.toggleBookmark("sp1"));
        assertFalse(stage.bookmarkController.isBookmarked("sp1"));
        // Once removed, sp1's entry is no longer among the visible ids.
        assertFalse(visibleIds().contains("bookmark:guide-app:sp1"));
    }

    @Test
    public void sessionsInTheScheduleGetAReminderAlarmThatNotifies() {
        SessionReminderController controller = stage.sessionReminderController;
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        await(stage.briefcaseHelper.sync());
        // the data set's sessions are moved to start in a day, each an hour after the one before
        long start = System.currentTimeMillis() + 24 * 3600 * 1000L;
        // The first schedule feature's sessions are changed in place; the test relies on the
        // controller reading these same objects when it schedules alarms.
        List<Session> sessions = await(stage.houstonProvider.getApplicationConfig()).data
                .getFeaturesByClass(ScheduleFeature.class).get(0).getBookmarkableItems();
        for (int i = 0; i < sessions.size(); i++) {
            // Session i starts i hours after start, so index 0 starts at start, index 3 three
            // hours later.
            sessions.get(i).startTime = new Date(start + i * 3600 * 1000L);
        }
        // s2 is already in the schedule after the sync.
        assertTrue(controller.isScheduled("s2"));

        // Sets an alarm for each scheduled session; idling the looper runs any work this posts.
        controller.updateSessions();
        ShadowLooper.idleMainLooper();
        // s2 and s4 are in the schedule
        assertEquals(2, alarms.getScheduledAlarms().size());

        Session s2 = new Session();
        s2.id = "s2";
        // Only the id is needed to toggle; s2 was scheduled, so toggling returns false, removes it
        // and cancels its alarm, leaving one.
        assertFalse(controller.toggleSession(s2));
        ShadowLooper.idleMainLooper();
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertTrue(visibleIds().contains("schedule:guide-app:s4"));
        assertFalse(visibleIds().contains("schedule:guide-app:s2"));

        // s4, the fourth session, has its reminder ten minutes before it starts
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        // s4 is index 3, so it starts at start + 3 h, and the alarm triggers
        // REMINDER_BEFORE_MILLIS earlier.
        assertEquals(start + 3 * 3600 * 1000L - SessionReminderController.REMINDER_BEFORE_MILLIS, alarm.getTriggerAtMs());
        // Fires the alarm by hand by passing the receiver the intent saved in the alarm's
        // PendingIntent.
        new SessionReminderReceiver().onReceive(context, shadowOf(alarm.operation).getSavedIntent());
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's title is the title of the session the alarm was set for.
        assertEquals("Testing on Real Devices", shadowOf(notifications).getAllNotifications().get(0)
                .extras.getString(android.app.Notification.EXTRA_TITLE));
    }
}
