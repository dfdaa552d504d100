/*
 * Shows a list of items narrowed down by the filters checked in a second list above it.
 * onViewCreated starts with only the "all" key checked, gives the filter adapter the shared set of
 * checked keys and subscribes to loadFilterData. applyFilterData stores the data, puts the "all"
 * filter first and runs filter, which rebuilds the shown items through isShown and hands them to
 * bindList. Each tap on a filter goes through onFilterClick, which edits the set and filters
 * again. Subclasses supply the data, the filter keys of each item and the binding of the list.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.adapters.TracksAdapter;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.app2014apailstateconference.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import timber.log.Timber;

/**
 * A list of items filtered by the filters the user checks: the filters ("all" first, then each
 * with its colour and check state) above the items of any checked one. A tap on a filter checks
 * or unchecks it; "all", or no filter left checked, shows every item.
 */
public abstract class BaseFilteredListFragment<I> extends BaseAppFragment {

    /**
     * The id of the "all" filter; it is in mSelectedFilters exactly when no real filter is
     * checked.
     */
    static final String ALL = "id_all";

    @BindView(R.id.filter_list)
    RecyclerView mFilterList;

    @BindView(R.id.list)
    protected RecyclerView mList;

    /**
     * The keys of the checked filters; the filter adapter reads it by reference.
     */
    final Set<String> mSelectedFilters = new HashSet<>();
    private TracksAdapter mFilterAdapter;
    private FilterData<I> mFilterData;

    /**
     * The filters and the items, on the main thread.
     */
    protected abstract Observable<FilterData<I>> loadFilterData();

    /**
     * The keys of the filters the item belongs to.
     */
    protected abstract Collection<String> getFilterKeys(I item);

    protected abstract void bindList(List<I> items);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filtered_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Checked before the adapter is built, so the first drawing and the first filter pass show
        // every item.
        mSelectedFilters.add(ALL);
        mFilterAdapter = new TracksAdapter(getContext(), mSelectedFilters);
        mFilterAdapter.setOnItemClickListener(this::onFilterClick);
        mFilterList.setLayoutManager(new LinearLayoutManager(getContext()));
        mFilterList.setAdapter(mFilterAdapter);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        addViewSubscription(loadFilterData().subscribe(FilterDataAction.create(this), ErrorAction.getInstance()));
    }

    static void applyFilterData(BaseFilteredListFragment fragment, FilterData data) {
        // Stored before filter runs, because filter reads mFilterData.items.
        fragment.mFilterData = data;
        Track all = new Track();
        all.id = ALL;
        all.title = fragment.getString(R.string.all_tracks);
        List<Track> filters = new ArrayList<>();
        filters.add(all);
        filters.addAll(data.filters);
        fragment.mFilterAdapter.setItems(filters);
        fragment.filter();
    }

    /**
     * Keeps "all" checked either alone or not at all. Starting from {ALL}, a tap on track a gives
     * {a} and a tap on b gives {a, b}. Tapping a and b again empties the set, which falls back to
     * {ALL}. A tap on "all" from any state gives {ALL}.
     */
    final void onFilterClick(Track filter) {
        if (ALL.equals(filter.id)) {
            mSelectedFilters.clear();
        } else if (!mSelectedFilters.remove(filter.id)) {
            mSelectedFilters.remove(ALL);
            mSelectedFilters.add(filter.id);
        }
        if (mSelectedFilters.isEmpty()) {
            mSelectedFilters.add(ALL);
        }
        // The adapter reads the set by reference, so a full redraw is all it needs to show the new
        // check states.
        mFilterAdapter.notifyDataSetChanged();
        filter();
    }

    private void filter() {
        addViewSubscription(Observable.from(mFilterData.items)
                .filter(this::isShown)
                .toList()
                .subscribe(FilteredItemsAction.create(this), ErrorAction.getInstance()));
    }

    final Boolean isShown(I item) {
        if (mSelectedFilters.contains(ALL)) {
            return true;
        }
        // An item with no filter keys is shown only while "all" is checked.
        for (String key : getFilterKeys(item)) {
            if (mSelectedFilters.contains(key)) {
                return true;
            }
        }
        return false;
    }

    static void showItems(BaseFilteredListFragment fragment, List items) {
        fragment.bindList(items);
    }

    static void handleError(Throwable error) {
        Timber.e(error, "filtered list failed");
    }
}
