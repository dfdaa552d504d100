package com.brivivel.android.app.fragments.note;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh hook: each onRefresh calls requestSync on the captured fragment,
 * with no arguments and nothing returned.
 */
final class NotesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final NotesFragment arg$1;

    private NotesRefreshListener(NotesFragment notesFragment) {
        this.arg$1 = notesFragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(NotesFragment notesFragment) {
        return new NotesRefreshListener(notesFragment);
    }

    @Override
    public void onRefresh() {
        this.arg$1.requestSync();
    }
}
