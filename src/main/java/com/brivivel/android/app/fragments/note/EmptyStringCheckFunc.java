/*
 * Maps a search query to true when it is null or zero-length, via TextUtils.isEmpty; one shared
 * stateless instance serves every caller.
 */
package com.brivivel.android.app.fragments.note;

import android.text.TextUtils;

import rx.functions.Func1;

final class EmptyStringCheckFunc implements Func1 {
    private static final EmptyStringCheckFunc instance = new EmptyStringCheckFunc();

    private EmptyStringCheckFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object searchQuery) {
        return TextUtils.isEmpty((String) searchQuery);
    }
}
