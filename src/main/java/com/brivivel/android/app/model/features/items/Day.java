/*
 * Is a schedule day holding the sessions that ScheduleFeature flattens.
 */
package com.brivivel.android.app.model.features.items;

import java.util.List;

/**
 * A day of a schedule and its sessions.
 */
public class Day {

    public String id;
    public String name;
    public List<Session> sessions;

    public List<Session> getSessions() {
        // Returns the field itself, and null when the day has no sessions.
        return sessions;
    }
}
