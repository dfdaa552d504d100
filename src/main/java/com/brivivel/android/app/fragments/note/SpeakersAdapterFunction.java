/*
 * A stream mapping step that turns each emitted list of speaker items into the adapter built by
 * AddTagFragment.speakersAdapter, with the context captured at creation.
 */
package com.brivivel.android.app.fragments.note;

import android.content.Context;
import java.util.List;

/**
 * Builds the adapter of the matching speaker items through AddTagFragment.speakersAdapter.
 */
final class SpeakersAdapterFunction implements rx.functions.Func1 {
    private final AddTagFragment fragment;
    private final Context context;

    private SpeakersAdapterFunction(AddTagFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    public static rx.functions.Func1 create(AddTagFragment fragment, Context context) {
        return new SpeakersAdapterFunction(fragment, context);
    }

    @Override
    public Object call(Object items) {
        // The fragment and context are fixed per instance; only the list changes between calls,
        // and a value that is not a List fails the cast.
        return this.fragment.speakersAdapter(this.context, (List) items);
    }
}
