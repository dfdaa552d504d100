package com.brivivel.android.app.fragments.note;

import android.view.LayoutInflater;

import java.util.List;

/**
 * Holds the fragment and the inflater so that buildAdapterList can run inside the stream. Each
 * emitted list becomes the adapters it builds, and non-List input fails the cast.
 */
final class AddTagAdaptersFunction implements rx.functions.Func1 {

    public static rx.functions.Func1 create(
            AddTagFragment addTagFragment, LayoutInflater inflater
    ) {
        return new AddTagAdaptersFunction(addTagFragment, inflater);
    }

    private final AddTagFragment fragment;
    private final LayoutInflater inflater;

    private AddTagAdaptersFunction(
            AddTagFragment fragment,
            LayoutInflater inflater
    ) {
        this.fragment = fragment;
        this.inflater = inflater;
    }

    @Override
    public Object call(Object results) {
        return fragment.buildAdapterList(inflater, (List) results);
    }
}
