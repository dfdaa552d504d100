package com.brivivel.android.app.fragments;

import com.brivivel.android.app.adapters.AttendeeAdapter;

import java.util.List;

final class AttendeeItemsAction implements rx.c.b_2 {
    private final AttendeeAdapter adapter;

    private AttendeeItemsAction(AttendeeAdapter adapter) {
        this.adapter = adapter;
    }

    public static rx.c.b_2 create(AttendeeAdapter adapter) {
        return new AttendeeItemsAction(adapter);
    }

    @Override
    public void call(Object attendees) {
        // Calls the adapter directly, not the fragment; the input must be a List.
        adapter.setItems((List) attendees);
    }
}
