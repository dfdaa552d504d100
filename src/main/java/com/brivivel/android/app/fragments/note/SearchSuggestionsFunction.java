package com.brivivel.android.app.fragments.note;

/**
 * Maps each typed query to the fragment's searchSuggestions stream.
 */
final class SearchSuggestionsFunction implements rx.functions.Func1 {
    private final AddTagFragment arg$1;

    private SearchSuggestionsFunction(AddTagFragment fragment) {
        this.arg$1 = fragment;
    }

    public static rx.functions.Func1 create(AddTagFragment fragment) {
        return new SearchSuggestionsFunction(fragment);
    }

    @Override
    public Object call(Object query) {
        return this.arg$1.searchSuggestions((String) query);
    }
}
