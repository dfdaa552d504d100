/*
 * Forwards a SearchView close to SearchableFragment.onSearchClosed and returns that method's
 * result.
 */
package com.brivivel.android.app.fragments.base;

import android.support.v7.widget.SearchView;

final class SearchCloseListener implements SearchView.OnCloseListener {

    private final SearchableFragment fragment;

    private SearchCloseListener(SearchableFragment fragment) {
        this.fragment = fragment;
    }

    public static SearchView.OnCloseListener create(SearchableFragment fragment) {
        return new SearchCloseListener(fragment);
    }

    @Override
    public boolean onClose() {
        // A true result tells SearchView that the close was handled, which suppresses its default
        // clearing of the text.
        return fragment.onSearchClosed();
    }
}
