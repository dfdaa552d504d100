/*
 * Turns a reminder alarm into a notification. It makes sure the notification channel exists, then
 * posts a notification titled with the session title from the alarm's extra. Tapping it opens
 * MainActivity and dismisses it.
 */
package com.brivivel.android.app.widget.controller;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.app2014apailstateconference.R;

/**
 * Shows the reminder of a session (see SessionReminderController) as a notification that opens
 * the app.
 */
public class SessionReminderReceiver extends BroadcastReceiver {

    /**
     * Package-visible so that SessionReminderController puts the title into the alarm intent under
     * this same key.
     */
    static final String EXTRA_TITLE = "SessionReminderReceiver.EXTRA_TITLE";
    private static final String CHANNEL = "session_reminders";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only on Android 8.0 (O) and later. Creating one that already exists keeps
        // the user's settings for it, so doing this on every reminder changes nothing after the
        // first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.session_reminders), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The tag is the alarm's data URI, "session:" plus the session id, with id 0. Each session
        // therefore has its own notification, and a repeated reminder replaces it. The intent must
        // carry data, which the controller always sets.
        manager.notify(intent.getData().toString(), 0, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_feature_schedule)
                .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
                .setContentText(context.getString(R.string.session_starts_soon))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0))
                .build());
    }
}
