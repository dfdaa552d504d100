/*
 * Groups one day's sessions under headers made from their start time in the device's time format.
 * It can hide the schedule icon when the schedule is personalized.
 */
package com.brivivel.android.app.adapters.guide.schedule;

import android.content.Context;
import android.text.format.DateFormat;

import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.widget.controller.SessionReminderController;

/**
 * The sessions of one day, grouped under their start time. In a personalized schedule the
 * sessions are the ones given to the user, so they carry no schedule icon.
 */
public class SessionsRecyclerAdapter extends BaseSessionsAdapter {

    public SessionsRecyclerAdapter(Context context, SessionReminderController reminderController) {
        super(context, reminderController);
    }

    @Override
    protected String getGroupName(Session session) {
        // Sessions with no start time share one blank header. Sessions whose times format the same
        // share a header, even if they differ by less than a minute.
        return session.startTime == null ? "" : DateFormat.getTimeFormat(context).format(session.startTime);
    }

    public void setPersonalizedSchedule(boolean personalizedSchedule) {
        // Goes through setShowBookmarkIcon, which redraws every row.
        setShowBookmarkIcon(!personalizedSchedule);
    }

    /**
     * The session of the row, or for a time header the first session under it.
     */
    public Session getViewItem(int position) {
        Object row = items.get(position);
        // Assumes a header is followed by a session; a header in the last position would make
        // items.get throw IndexOutOfBoundsException.
        return row instanceof Session ? (Session) row : (Session) items.get(position + 1);
    }
}
