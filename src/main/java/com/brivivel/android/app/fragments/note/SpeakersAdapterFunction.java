package com.brivivel.android.app.fragments.note;

import android.content.Context;
import java.util.List;

/**
 * Builds the adapter of the matching speaker items through AddTagFragment.speakersAdapter.
 */
final class SpeakersAdapterFunction implements rx.functions.Func1 {
    private final AddTagFragment arg$1;
    private final Context arg$2;

    private SpeakersAdapterFunction(AddTagFragment fragment, Context context) {
        this.arg$1 = fragment;
        this.arg$2 = context;
    }

    public static rx.functions.Func1 create(AddTagFragment fragment, Context context) {
        return new SpeakersAdapterFunction(fragment, context);
    }

    @Override
    public Object call(Object items) {
        return this.arg$1.speakersAdapter(this.arg$2, (List) items);
    }
}
