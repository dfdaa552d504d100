/*
 * Rx error callback bound to one LikesListFragment that casts the emitted value to Throwable and
 * hands it to onLikesError, with no handling of its own.
 */
package com.brivivel.android.app.fragments;

final class LikesErrorAction implements rx.functions.Action1 {
    private final LikesListFragment fragment;

    private LikesErrorAction(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LikesListFragment fragment) {
        return new LikesErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        fragment.onLikesError((Throwable) throwable);
    }
}
