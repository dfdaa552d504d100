/*
 * Rx action bound to one LikesListFragment that casts each emitted value to String and passes it
 * to addLikerBadgeId, one call per emission.
 */
package com.brivivel.android.app.fragments;

final class LikesStringAction implements rx.functions.Action1 {
    private final LikesListFragment fragment;

    private LikesStringAction(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LikesListFragment fragment) {
        return new LikesStringAction(fragment);
    }

    @Override
    public void call(Object badgeId) {
        fragment.addLikerBadgeId((String) badgeId);
    }
}
