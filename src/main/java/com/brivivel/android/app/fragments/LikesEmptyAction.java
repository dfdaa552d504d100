package com.brivivel.android.app.fragments;

/**
 * No input; each run of call() forwards straight to the fragment.
 */
final class LikesEmptyAction implements rx.functions.Action0 {
    private final LikesListFragment fragment;

    private LikesEmptyAction(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action0 create(LikesListFragment fragment) {
        return new LikesEmptyAction(fragment);
    }

    @Override
    public void call() {
        fragment.showLikers();
    }
}
