/*
 * An RxJava 1 action, suited to the error slot of a subscription, that passes each failure on to
 * the fragment.
 */
package com.brivivel.android.app.fragments.note;

/**
 * Hands a search failure to the fragment's showSearchError.
 */
final class SearchErrorAction implements rx.functions.Action1 {
    private final AddTagFragment fragment;

    private SearchErrorAction(AddTagFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AddTagFragment fragment) {
        return new SearchErrorAction(fragment);
    }

    @Override
    public void call(Object error) {
        // Any value that is not a Throwable fails this cast.
        this.fragment.showSearchError((Throwable) error);
    }
}
