/*
 * Holds the filter tracks and the full item list that BaseFilteredListFragment narrows down,
 * storing the references it is given without copying them.
 */
package com.brivivel.android.app.fragments.guide.filter;

import com.brivivel.android.app.model.features.items.Track;

import java.util.List;

/**
 * What a filtered list shows: the filters the user can check, and all the items.
 */
public class FilterData<I> {

    public final List<Track> filters;
    public final List<I> items;

    public FilterData(List<Track> filters, List<I> items) {
        this.filters = filters;
        this.items = items;
    }
}
