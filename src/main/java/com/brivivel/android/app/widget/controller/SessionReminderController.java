/*
 * Records which sessions are in the user's schedule and keeps one alarm per scheduled session that
 * is still to come. Schedule entries and the cached id set reuse BookmarkController's helpers,
 * with ScheduleBriefcase and a "schedule:" prefix. Each toggle saves the entry, then rebuilds the
 * alarms from the first application config emitted, setting or cancelling one for every session of
 * every schedule feature. The alarms go to SessionReminderReceiver, which reads the session title
 * from the extra set here.
 */
package com.brivivel.android.app.widget.controller;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.utils.Utils;

import java.util.Collections;
import java.util.Set;

/**
 * The sessions the user put in their schedule, each with a reminder (an alarm that
 * SessionReminderReceiver turns into a notification) REMINDER_BEFORE_MILLIS before it starts.
 */
public class SessionReminderController {

    /**
     * 10 × 60 × 1000 = 600000 ms, which is ten minutes.
     */
    public static final long REMINDER_BEFORE_MILLIS = 10 * 60 * 1000;

    private final Context context;
    private final BriefcaseHelper briefcaseHelper;
    private final HoustonProvider houstonProvider;
    private final String briefcaseEventId;
    /**
     * Works as in BookmarkController: volatile, swapped whole on each briefcase emission, and
     * empty until the first one.
     */
    private volatile Set<String> scheduledIds = Collections.emptySet();

    public SessionReminderController(Context context, BriefcaseHelper briefcaseHelper,
                                     HoustonProvider houstonProvider, String briefcaseEventId) {
        this.context = context;
        this.briefcaseHelper = briefcaseHelper;
        this.houstonProvider = houstonProvider;
        this.briefcaseEventId = briefcaseEventId;
        briefcaseHelper.getBriefcaseObservable()
                .subscribe(briefcases -> scheduledIds = BookmarkController.itemIds(briefcases, ScheduleBriefcase.class, briefcaseEventId));
    }

    public boolean isScheduled(String sessionId) {
        return scheduledIds.contains(sessionId);
    }

    /**
     * Puts the session in the user's schedule, or takes it out.
     *
     * @return whether the session is in the schedule now
     */
    public boolean toggleSession(Session session) {
        boolean scheduled = !isScheduled(session.id);
        // The "schedule:" prefix gives the entry an id distinct from a bookmark of the same
        // session.
        briefcaseHelper.saveLocal(BookmarkController.briefcase(new ScheduleBriefcase(), "schedule:", session.id,
                briefcaseEventId, scheduled));
        // Runs after the save, so every toggle reconciles the alarms of all sessions, not only
        // this one.
        updateSessions();
        return scheduled;
    }

    /**
     * Brings the reminders in line with the sessions in the schedule: an alarm for each of them
     * still to come, none for the others.
     */
    public void updateSessions() {
        // first() takes one config and ends the subscription, so each call reconciles once rather
        // than on every later config update.
        houstonProvider.getApplicationConfig().first().subscribe(this::setAlarms);
    }

    private void setAlarms(AppStageConfig config) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (ScheduleFeature feature : config.data.getFeaturesByClass(ScheduleFeature.class)) {
            for (Session session : Utils.emptyIfNull(feature.getBookmarkableItems())) {
                // PendingIntents are matched by their intent's data, not by extras. The
                // "session:<id>" URI therefore makes one alarm per session: setting again replaces
                // it, cancel finds it, and FLAG_UPDATE_CURRENT refreshes the title extra. All of
                // them share request code 0.
                PendingIntent alarm = PendingIntent.getBroadcast(context, 0, new Intent(context, SessionReminderReceiver.class)
                        .setData(Uri.fromParts("session", session.id, null))
                        .putExtra(SessionReminderReceiver.EXTRA_TITLE, session.title), PendingIntent.FLAG_UPDATE_CURRENT);
                // A session with no start time gets 0, which is never in the future, so its alarm
                // is cancelled. For example, a 10:30 start gives 10:20; at 10:25 the reminder is
                // cancelled rather than shown late.
                long at = session.startTime == null ? 0 : session.startTime.getTime() - REMINDER_BEFORE_MILLIS;
                if (isScheduled(session.id) && at > System.currentTimeMillis()) {
                    // RTC_WAKEUP uses wall-clock time and wakes the device. set is not exact on
                    // recent Android, so delivery can be somewhat late.
                    alarmManager.set(AlarmManager.RTC_WAKEUP, at, alarm);
                } else {
                    // Covers unscheduled, past and undated sessions, so a session taken out of the
                    // schedule loses its pending reminder.
                    alarmManager.cancel(alarm);
                }
            }
        }
    }
}
