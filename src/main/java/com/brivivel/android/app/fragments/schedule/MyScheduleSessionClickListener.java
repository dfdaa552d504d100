/*
 * Connects the sessions adapter's click callback to MyScheduleFragment.onSessionClicked, passing
 * the clicked Session and its position through unchanged. Each instance is bound to one fragment,
 * so a recreated fragment needs a listener of its own.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.adapters.guide.schedule.BaseSessionsAdapter$SessionClickListener;
import com.brivivel.android.app.model.features.items.Session;

final class MyScheduleSessionClickListener implements BaseSessionsAdapter$SessionClickListener {
    private final MyScheduleFragment fragment;

    private MyScheduleSessionClickListener(MyScheduleFragment myScheduleFragment) {
        fragment = myScheduleFragment;
    }

    public static BaseSessionsAdapter$SessionClickListener create(MyScheduleFragment myScheduleFragment) {
        return new MyScheduleSessionClickListener(myScheduleFragment);
    }

    @Override
    public void onSessionClicked(Session session, int position) {
        fragment.onSessionClicked(session, position);
    }
}
