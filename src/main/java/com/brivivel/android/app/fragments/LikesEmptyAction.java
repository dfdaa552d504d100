package com.brivivel.android.app.fragments;

/**
 * No input; each run of a() forwards straight to the fragment.
 */
final class LikesEmptyAction implements rx.c.a_2 {
    private final LikesListFragment fragment;

    private LikesEmptyAction(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.a_2 create(LikesListFragment fragment) {
        return new LikesEmptyAction(fragment);
    }

    @Override
    public void a() {
        fragment._lambda$null$16();
    }
}
