/*
 * Connects SwipeRefreshLayout's refresh callback to the likes screen: each refresh calls
 * refreshLikes on the captured LikesListFragment, and the listener keeps no other state.
 */
package com.brivivel.android.app.fragments;

final class LikesRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
    private final LikesListFragment fragment;

    private LikesRefreshListener(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener create(LikesListFragment fragment) {
        return new LikesRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        fragment.refreshLikes();
    }
}
