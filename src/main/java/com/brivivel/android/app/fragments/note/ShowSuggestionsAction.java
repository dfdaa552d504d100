/*
 * An RxJava 1 action that hands each emitted adapter pair to the fragment for display.
 */
package com.brivivel.android.app.fragments.note;

import android.util.Pair;

/**
 * Hands each search result (or null before any query) to the fragment's showSuggestions.
 */
final class ShowSuggestionsAction implements rx.functions.Action1 {
    private final AddTagFragment fragment;

    private ShowSuggestionsAction(AddTagFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AddTagFragment fragment) {
        return new ShowSuggestionsAction(fragment);
    }

    @Override
    public void call(Object adapterPair) {
        // Any Pair passes this raw cast, and a null emission passes through as null. The contents
        // of the pair are not checked here.
        this.fragment.showSuggestions((Pair) adapterPair);
    }
}
