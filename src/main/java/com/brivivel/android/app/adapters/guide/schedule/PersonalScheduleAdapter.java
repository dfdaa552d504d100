/*
 * Groups the user's sessions under headers from session.dayName, in the order the days first
 * appear in the list given to setItems. Each row shows the time and the schedule icon.
 */
package com.brivivel.android.app.adapters.guide.schedule;

import android.content.Context;

import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.widget.controller.SessionReminderController;

/**
 * The user's sessions, grouped by day.
 */
public class PersonalScheduleAdapter extends BaseSessionsAdapter {

    public PersonalScheduleAdapter(Context context, SessionReminderController reminderController) {
        super(context, reminderController);
    }

    @Override
    protected String getGroupName(Session session) {
        return session.dayName;
    }
}
