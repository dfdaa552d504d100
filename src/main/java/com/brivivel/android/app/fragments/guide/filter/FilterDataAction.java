/*
 * Turns the fragment's static filter-data handler into an Action1. Each instance holds one
 * fragment, and for each emission it casts the value to FilterData and passes both to
 * BaseFilteredListFragment.applyFilterData.
 */
package com.brivivel.android.app.fragments.guide.filter;

import rx.functions.Action1;

final class FilterDataAction implements Action1 {
    private final BaseFilteredListFragment fragment;
    private FilterDataAction(BaseFilteredListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BaseFilteredListFragment fragment) {
        return new FilterDataAction(fragment);
    }

    @Override
    public void call(Object filterData) {
        BaseFilteredListFragment.applyFilterData(fragment, (FilterData) filterData);
    }
}
