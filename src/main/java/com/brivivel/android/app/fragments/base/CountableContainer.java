/*
 * Contract for a container that exposes a stream of counts and a title built from a Context.
 */
package com.brivivel.android.app.fragments.base;

import android.content.Context;

import rx.Observable;

public interface CountableContainer {
    Observable<Integer> getCountsObservable();

    public String getTitle(Context context);
}
