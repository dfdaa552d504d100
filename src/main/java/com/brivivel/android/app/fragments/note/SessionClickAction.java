/*
 * Adapts the sessions adapter's click listener interface to AddTagFragment, so a tapped session
 * reaches the fragment together with its list position.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.adapters.guide.schedule.BaseSessionsAdapter$SessionClickListener;
import com.brivivel.android.app.model.features.items.Session;

/**
 * Forwards a tapped session and its position to AddTagFragment.onSessionClick.
 */
final class SessionClickAction implements BaseSessionsAdapter$SessionClickListener {
    private final AddTagFragment fragment;

    private SessionClickAction(AddTagFragment fragment) {
        this.fragment = fragment;
    }

    public static BaseSessionsAdapter$SessionClickListener create(AddTagFragment fragment) {
        return new SessionClickAction(fragment);
    }

    @Override
    public void onSessionClicked(Session session, int position) {
        // Both the session and the position are passed on exactly as the adapter gave them.
        this.fragment.onSessionClick(session, position);
    }
}
