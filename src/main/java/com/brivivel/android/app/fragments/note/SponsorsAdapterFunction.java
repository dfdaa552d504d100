package com.brivivel.android.app.fragments.note;

import android.content.Context;
import java.util.List;

/**
 * Builds the adapter of the matching sponsor items through AddTagFragment.sponsorsAdapter.
 */
final class SponsorsAdapterFunction implements rx.functions.Func1 {
    private final AddTagFragment arg$1;
    private final Context arg$2;

    private SponsorsAdapterFunction(AddTagFragment fragment, Context context) {
        this.arg$1 = fragment;
        this.arg$2 = context;
    }

    public static rx.functions.Func1 create(AddTagFragment fragment, Context context) {
        return new SponsorsAdapterFunction(fragment, context);
    }

    @Override
    public Object call(Object items) {
        return this.arg$1.sponsorsAdapter(this.arg$2, (List) items);
    }
}
