package com.brivivel.android.app.fragments.note;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh hook: each onRefresh calls requestSync on the captured fragment,
 * with no arguments and nothing returned.
 */
final class NotesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final NotesFragment fragment;

    private NotesRefreshListener(NotesFragment notesFragment) {
        this.fragment = notesFragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(NotesFragment notesFragment) {
        return new NotesRefreshListener(notesFragment);
    }

    @Override
    public void onRefresh() {
        this.fragment.requestSync();
    }
}
