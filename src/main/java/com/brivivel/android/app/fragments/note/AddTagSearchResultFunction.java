package com.brivivel.android.app.fragments.note;

import java.util.List;

/**
 * Forwards each emitted result list to the fragment's onSearchResults and emits whatever it
 * returns.
 */
final class AddTagSearchResultFunction implements rx.c.f_2 {

    public static rx.c.f_2 create(AddTagFragment fragment) {
        return new AddTagSearchResultFunction(fragment);
    }

    private final AddTagFragment fragment;

    private AddTagSearchResultFunction(AddTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object results) {
        return fragment.onSearchResults((List) results);
    }
}
