/*
 * A stream mapping step that turns each query string into whatever
 * AddTagFragment.searchSuggestions returns for it.
 */
package com.brivivel.android.app.fragments.note;

/**
 * Maps each typed query to the fragment's searchSuggestions stream.
 */
final class SearchSuggestionsFunction implements rx.functions.Func1 {
    private final AddTagFragment fragment;

    private SearchSuggestionsFunction(AddTagFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(AddTagFragment fragment) {
        return new SearchSuggestionsFunction(fragment);
    }

    @Override
    public Object call(Object query) {
        // The emission must be a String; any other value fails the cast.
        return this.fragment.searchSuggestions((String) query);
    }
}
