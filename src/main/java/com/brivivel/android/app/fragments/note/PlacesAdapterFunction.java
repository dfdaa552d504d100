package com.brivivel.android.app.fragments.note;

import android.content.Context;
import java.util.List;

/**
 * Builds the adapter of the matching place items through AddTagFragment.placesAdapter.
 */
final class PlacesAdapterFunction implements rx.functions.Func1 {
    private final AddTagFragment arg$1;
    private final Context arg$2;

    private PlacesAdapterFunction(AddTagFragment fragment, Context context) {
        this.arg$1 = fragment;
        this.arg$2 = context;
    }

    public static rx.functions.Func1 create(AddTagFragment fragment, Context context) {
        return new PlacesAdapterFunction(fragment, context);
    }

    @Override
    public Object call(Object items) {
        return this.arg$1.placesAdapter(this.arg$2, (List) items);
    }
}
