package com.brivivel.android.app.fragments.note;

import java.util.List;

/**
 * Forwards each emitted result list to the fragment's attendeeAdapterPair and emits whatever it
 * returns.
 */
final class AddTagSearchResultFunction implements rx.functions.Func1 {

    public static rx.functions.Func1 create(AddTagFragment fragment) {
        return new AddTagSearchResultFunction(fragment);
    }

    private final AddTagFragment fragment;

    private AddTagSearchResultFunction(AddTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object results) {
        return fragment.attendeeAdapterPair((List) results);
    }
}
