package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.model.features.items.Session;

/**
 * The sessions the user put in their schedule, each with a reminder before it starts.
 */
public class SessionReminderController {

    public boolean isScheduled(String sessionId) {
        return false;
    }

    /**
     * Puts the session in the user's schedule, or takes it out.
     *
     * @return whether the session is in the schedule now
     */
    public boolean toggleSession(Session session) {
        return false;
    }

    /**
     * Brings the reminders in line with the sessions in the schedule.
     */
    public void updateSessions() {
    }
}
