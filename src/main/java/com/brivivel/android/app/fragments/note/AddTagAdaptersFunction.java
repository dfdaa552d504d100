package com.brivivel.android.app.fragments.note;

import android.view.LayoutInflater;

import java.util.List;

/**
 * Holds the fragment and the inflater so that createSearchAdapters can run inside the stream. Each
 * emitted list becomes the adapters it builds, and non-List input fails the cast.
 */
final class AddTagAdaptersFunction implements rx.c.f_2 {

    public static rx.c.f_2 create(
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
        return fragment.createSearchAdapters(inflater, (List) results);
    }
}
