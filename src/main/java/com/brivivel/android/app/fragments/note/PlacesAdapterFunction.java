/*
 * A stream mapping step that turns each emitted list of place items into the adapter built by
 * AddTagFragment.placesAdapter, with the context captured at creation.
 */
package com.brivivel.android.app.fragments.note;

import android.content.Context;
import java.util.List;

/**
 * Builds the adapter of the matching place items through AddTagFragment.placesAdapter.
 */
final class PlacesAdapterFunction implements rx.functions.Func1 {
    private final AddTagFragment fragment;
    private final Context context;

    private PlacesAdapterFunction(AddTagFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    public static rx.functions.Func1 create(AddTagFragment fragment, Context context) {
        return new PlacesAdapterFunction(fragment, context);
    }

    @Override
    public Object call(Object items) {
        // The fragment and context are fixed per instance; only the list changes between calls,
        // and a value that is not a List fails the cast.
        return this.fragment.placesAdapter(this.context, (List) items);
    }
}
