/*
 * Combines two untyped values into a Pair, attendees first, for the filter step. It holds no
 * state, so one shared instance serves every caller.
 */
package com.brivivel.android.app.utils;

import android.util.Pair;

import rx.functions.Func2;

/**
 * Pairs the latest attendees with the latest hub settings, for filtering the one by the other.
 */
final class AttendeesSettingsPairFactory implements Func2 {

    private static final AttendeesSettingsPairFactory INSTANCE = new AttendeesSettingsPairFactory();

    private AttendeesSettingsPairFactory() {
    }

    public static Func2 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object attendees, Object settings) {
        return Pair.create(attendees, settings);
    }
}
