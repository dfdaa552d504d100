/*
 * Adapts the guide adapter to sessions. The subtitle is the time range, the icon shows whether
 * reminderController has the session scheduled, and taps go to a SessionClickListener instead of
 * the base Action1. setItems either passes the list straight through or first groups it by
 * getGroupName into a SortedData, which the base adapter flattens into headers and rows.
 */
package com.brivivel.android.app.adapters.guide.schedule;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.format.DateFormat;

import com.brivivel.android.app.adapters.guide.BaseGuideSectionedAdapter;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.app2014apailstateconference.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Sessions, each with its title, its time and an icon that puts it in the user's schedule (with a
 * reminder) or takes it out, after a confirmation unless told otherwise. With headers on, the
 * sessions are grouped under the title getGroupName gives them, in the order they come.
 */
public abstract class BaseSessionsAdapter extends BaseGuideSectionedAdapter<Session> {

    protected final SessionReminderController reminderController;

    private BaseSessionsAdapter$SessionClickListener sessionClickListener;
    /**
     * Read only inside setItems, so it must be set before the sessions are given; changing it
     * afterwards leaves the current rows unchanged.
     */
    private boolean showHeaders = true;
    /**
     * When true, taking a session out of the schedule skips the confirmation dialog.
     */
    private boolean changeItemWithoutConfirmation;

    public BaseSessionsAdapter(Context context, SessionReminderController reminderController) {
        // There is no BookmarkController; isBookmarked and onBookmarkClick are overridden to use
        // reminderController instead.
        super(context, null);
        this.reminderController = reminderController;
        // Forced on because the null controller turned the icon off in the base constructor.
        setShowBookmarkIcon(true);
    }

    protected abstract String getGroupName(Session session);

    public void setSessionClickListener(BaseSessionsAdapter$SessionClickListener sessionClickListener) {
        this.sessionClickListener = sessionClickListener;
        notifyDataSetChanged();
    }

    public void setShowHeaders(boolean showHeaders) {
        this.showHeaders = showHeaders;
    }

    public void setChangeItemWithoutConfirmation(boolean changeItemWithoutConfirmation) {
        this.changeItemWithoutConfirmation = changeItemWithoutConfirmation;
    }

    @Override
    public void setItems(List<Session> sessions) {
        if (!showHeaders) {
            super.setItems(sessions);
            return;
        }
        DataUtils.SortedData<Session> sortedData = new DataUtils.SortedData<>();
        // The HashMap keeps no order, so groups records names in the order they first appear. For
        // example, names A, B, A give groups [A, B], and A holds both of its sessions in input
        // order.
        sortedData.data = new HashMap<>();
        sortedData.groups = new ArrayList<>();
        for (Session session : sessions) {
            String group = getGroupName(session);
            if (!sortedData.data.containsKey(group)) {
                sortedData.groups.add(group);
                sortedData.data.put(group, new ArrayList<>());
            }
            sortedData.data.get(group).add(session);
        }
        // Goes to the SortedData overload in the base class; the argument type differs, so this
        // method is not called again.
        setItems(sortedData);
    }

    @Override
    protected String getSubtitle(Session session) {
        // No start time means no subtitle, even when an end time is set.
        if (session.startTime == null) {
            return null;
        }
        // Follows the device's 12 or 24 hour setting, for instance "9:00 AM - 10:30 AM" when both
        // times are set.
        java.text.DateFormat format = DateFormat.getTimeFormat(context);
        return session.endTime == null ? format.format(session.startTime)
                : format.format(session.startTime) + " - " + format.format(session.endTime);
    }

    @Override
    protected boolean isBookmarked(Session session) {
        // The icon is selected when the session's id is scheduled.
        return reminderController.isScheduled(session.id);
    }

    @Override
    protected void onBookmarkClick(Session session, int position) {
        // Adding never asks. Removing asks first unless changeItemWithoutConfirmation is set.
        if (changeItemWithoutConfirmation || !isBookmarked(session)) {
            toggleSession(session, position);
        } else {
            // AlertDialog needs a context that can show windows, such as an Activity, so the
            // adapter's context must be one.
            new AlertDialog.Builder(context)
                    .setMessage(R.string.remove_session_from_schedule)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> toggleSession(session, position))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }

    private void toggleSession(Session session, int position) {
        // The controller decides whether to add or remove. The rebind that follows reads
        // isScheduled again to update the icon.
        reminderController.toggleSession(session);
        notifyItemChanged(position);
    }

    @Override
    protected void onItemClick(Session session, int position) {
        // Replaces the base Action1 path, so a listener set through setOnItemClickListener is
        // never called here.
        if (sessionClickListener != null) {
            sessionClickListener.onSessionClicked(session, position);
        }
    }
}
