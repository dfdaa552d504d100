/*
 * Session click listener that createPersonalScheduleAdapter installs on its
 * PersonalScheduleAdapter; each click goes to SearchEngine.onSessionClick together with the
 * ScheduleFeature captured at creation, so the clicked session is reported under that schedule
 * feature's name, the same way the other feature sections report their items.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.adapters.guide.schedule.BaseSessionsAdapter$SessionClickListener;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;

final class SessionClickForwarder implements BaseSessionsAdapter$SessionClickListener {

    private final SearchEngine engine;
    private final ScheduleFeature scheduleFeature;

    private SessionClickForwarder(SearchEngine searchEngine, ScheduleFeature scheduleFeature) {
        this.engine = searchEngine;
        this.scheduleFeature = scheduleFeature;
    }

    public static BaseSessionsAdapter$SessionClickListener create(SearchEngine searchEngine, ScheduleFeature scheduleFeature) {
        return new SessionClickForwarder(searchEngine, scheduleFeature);
    }

    @Override
    public void onSessionClicked(Session session, int position) {
        engine.onSessionClick(scheduleFeature, session, position);
    }
}
