/*
 * Adapter factory given to getAdaptersForFeature for a non-personalized schedule: it turns the
 * matching bookmarkable items into a PersonalScheduleAdapter through
 * SearchEngine.createPersonalScheduleAdapter, with the context and schedule feature fixed at
 * creation so session clicks report that feature's name.
 */
package com.brivivel.android.app.utils;

import android.content.Context;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import java.util.List;

import rx.functions.Func1;

final class ScheduleAdapterMapper implements Func1 {

    private final SearchEngine engine;
    private final Context context;
    private final ScheduleFeature scheduleFeature;

    private ScheduleAdapterMapper(SearchEngine searchEngine, Context context, ScheduleFeature scheduleFeature) {
        this.engine = searchEngine;
        this.context = context;
        this.scheduleFeature = scheduleFeature;
    }

    public static Func1 create(SearchEngine searchEngine, Context context, ScheduleFeature scheduleFeature) {
        return new ScheduleAdapterMapper(searchEngine, context, scheduleFeature);
    }

    @Override
    public Object call(Object items) {
        // The list arrives raw and goes to the adapter's setItems unchecked.
        return engine.createPersonalScheduleAdapter(context, scheduleFeature, (List) items);
    }
}
