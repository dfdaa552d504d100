/*
 * Wraps AddTagFragment.exhibitorsAdapter as an untyped Func1 that holds the fragment and context
 * it was created with.
 */
package com.brivivel.android.app.fragments.note;

import android.content.Context;
import java.util.List;

/**
 * Builds the adapter of the matching exhibitor items through AddTagFragment.exhibitorsAdapter.
 */
final class ExhibitorsAdapterFunction implements rx.functions.Func1 {
    private final AddTagFragment fragment;
    private final Context context;

    private ExhibitorsAdapterFunction(AddTagFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    public static rx.functions.Func1 create(AddTagFragment fragment, Context context) {
        return new ExhibitorsAdapterFunction(fragment, context);
    }

    @Override
    public Object call(Object items) {
        // The input must be a List; the adapter built from it is returned as the result.
        return this.fragment.exhibitorsAdapter(this.context, (List) items);
    }
}
