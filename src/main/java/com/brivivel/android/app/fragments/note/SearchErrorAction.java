package com.brivivel.android.app.fragments.note;

/**
 * Hands a search failure to the fragment's showSearchError.
 */
final class SearchErrorAction implements rx.functions.Action1 {
    private final AddTagFragment arg$1;

    private SearchErrorAction(AddTagFragment fragment) {
        this.arg$1 = fragment;
    }

    public static rx.functions.Action1 create(AddTagFragment fragment) {
        return new SearchErrorAction(fragment);
    }

    @Override
    public void call(Object error) {
        this.arg$1.showSearchError((Throwable) error);
    }
}
