/*
 * Adds a search action to the options menu and turns its events into streams. Text changes feed
 * searchQuerySubject, which is exposed as searchObs. Expand and collapse feed mSearchStateSubject,
 * which is exposed as the expand and closed observables. Visibility is kept in a BehaviorSubject,
 * so setSearchVisible may be called in onCreate before the menu exists; the menu item picks up the
 * latest value once it is built.
 */
package com.brivivel.android.app.fragments.base;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.brivivel.app2014apailstateconference.R;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class SearchableFragment extends BaseAppFragment {

    /**
     * Starts with null, so a new subscriber receives "no query" at once.
     */
    protected final BehaviorSubject<String> searchQuerySubject = BehaviorSubject.create((String) null);

    /**
     * Buffers queries when a subscriber lags instead of failing with a backpressure error.
     */
    public final Observable<String> searchObs = searchQuerySubject.asObservable().onBackpressureBuffer();

    /**
     * mSearchStateSubject is used to simplify handling upon collapsed and expanded states
     */
    final rx.subjects.PublishSubject<SearchState> mSearchStateSubject = rx.subjects.PublishSubject.create();

    /**
     * Built on a PublishSubject, which does not replay, so subscribers see only transitions that
     * happen after they subscribe.
     */
    public final Observable<Void> mSearchClosedObservable = mSearchStateSubject
            .asObservable()
            .filter(searchState -> searchState.equals(SearchState.COLLAPSE))
            .map(searchState -> (Void) null)
            .onBackpressureBuffer();

    public final Observable<Void> mSearchExpandObservable = mSearchStateSubject
            .asObservable()
            .filter(searchState -> searchState.equals(SearchState.EXPAND))
            .map(searchState -> (Void) null)
            .onBackpressureBuffer();

    /**
     * Has no initial value, but onCreate always pushes one before the menu is created.
     */
    private final BehaviorSubject<Boolean> mSearchVisibilitySubject = BehaviorSubject.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The menu is enabled here. The search item's visibility is then decided by
        // isSearchEnabled.
        setSearchVisible(isSearchEnabled());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes any earlier search item, so rebuilding the menu does not add a duplicate.
        if (menu.findItem(R.id.action_search) != null) {
            menu.removeItem(R.id.action_search);
        }
        inflater.inflate(R.menu.search, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        // Without an attached activity, the item is hidden and no listeners are installed.
        if (getActivity() != null) {
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Every keystroke emits the full current text. Submitting changes nothing,
                    // because onQueryTextSubmit only returns true.
                    searchQuerySubject.onNext(newText);
                    return true;
                }
            });

            searchView.setOnCloseListener(SearchCloseListener.create(this));

            MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    mSearchStateSubject.onNext(SearchState.EXPAND);
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    // Both collapsing and closing go through menuClosed, so each path emits
                    // COLLAPSE and then clears the query.
                    menuClosed();
                    return true;
                }
            });

            SearchView.SearchAutoComplete searchEditText = (SearchView.SearchAutoComplete)
                    searchView.findViewById(R.id.search_src_text);
            searchEditText.setHintTextColor(0xCCFFFFFF);

            // Stops the SearchView from restoring saved state together with its parent, so old
            // query text does not come back.
            searchView.setSaveFromParentEnabled(false);

            // Applies the latest visibility value now and on later changes, until the view is
            // destroyed.
            unsubscribeOnDestroyView(mSearchVisibilitySubject.asObservable().subscribe(searchItem::setVisible));

            // Each menu rebuild resets the query to null, so filters bound to searchObs show
            // everything again.
            searchQuerySubject.onNext(null);
        } else {
            searchItem.setVisible(false);
        }
    }

    /**
     * Always returns true, which overrides SearchView's default close handling.
     */
    final boolean onSearchClosed() {
        menuClosed();
        return true;
    }

    /**
     * COLLAPSE is sent before the query is cleared, so closed-listeners run while the old query is
     * still the latest value.
     */
    final void menuClosed() {
        mSearchStateSubject.onNext(SearchState.COLLAPSE);
        searchQuerySubject.onNext(null);
    }

    /**
     * Subclasses return false to keep the search item hidden whatever setSearchVisible is given.
     */
    protected boolean isSearchEnabled() {
        return true;
    }

    /**
     * The pushed value combines both checks: with search disabled, setSearchVisible(true) still
     * emits false.
     */
    protected void setSearchVisible(boolean visible) {
        mSearchVisibilitySubject.onNext(isSearchEnabled() && visible);
    }

    public enum SearchState {
        EXPAND, COLLAPSE
    }
}
