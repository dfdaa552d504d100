/*
 * Rx callback bound to one AttendeeAdapter that hands each emitted value, cast to a raw List,
 * straight to the adapter's setItems.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.adapters.AttendeeAdapter;

import java.util.List;

final class AttendeeItemsAction implements rx.functions.Action1 {
    private final AttendeeAdapter adapter;

    private AttendeeItemsAction(AttendeeAdapter adapter) {
        this.adapter = adapter;
    }

    public static rx.functions.Action1 create(AttendeeAdapter adapter) {
        return new AttendeeItemsAction(adapter);
    }

    @Override
    public void call(Object attendees) {
        // The cast does not copy, and a value that is not a List throws ClassCastException.
        adapter.setItems((List) attendees);
    }
}
