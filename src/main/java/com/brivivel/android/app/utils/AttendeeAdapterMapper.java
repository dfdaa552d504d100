/*
 * Adapts an untyped Rx map step: the matched attendees, cast to a raw List, go to the search
 * engine, and its adapter is returned.
 */
package com.brivivel.android.app.utils;

import java.util.List;

import rx.functions.Func1;

/**
 * Turns the matched attendees into the "People" section.
 */
final class AttendeeAdapterMapper implements Func1 {

    private final SearchEngine engine;

    private AttendeeAdapterMapper(SearchEngine engine) {
        this.engine = engine;
    }

    public static Func1 create(SearchEngine engine) {
        return new AttendeeAdapterMapper(engine);
    }

    @Override
    public Object call(Object attendees) {
        return engine.createAttendeeAdapter((List) attendees);
    }
}
