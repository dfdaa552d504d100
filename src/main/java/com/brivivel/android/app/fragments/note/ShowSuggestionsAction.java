package com.brivivel.android.app.fragments.note;

import android.util.Pair;

/**
 * Hands each search result (or null before any query) to the fragment's showSuggestions.
 */
final class ShowSuggestionsAction implements rx.functions.Action1 {
    private final AddTagFragment arg$1;

    private ShowSuggestionsAction(AddTagFragment fragment) {
        this.arg$1 = fragment;
    }

    public static rx.functions.Action1 create(AddTagFragment fragment) {
        return new ShowSuggestionsAction(fragment);
    }

    @Override
    public void call(Object adapterPair) {
        this.arg$1.showSuggestions((Pair) adapterPair);
    }
}
