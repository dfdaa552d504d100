/*
 * Exposes a stream of scroll directions together with the view that produces them, so a container
 * can both subscribe and reach the view.
 */
package com.brivivel.android.app.utils;

import com.github.ksoichiro.android.observablescrollview.Scrollable;

import rx.Observable;

/**
 * A screen whose list tells its container which way the user scrolls.
 */
public interface ScrollableContainer {

    enum Direction {
        UP, DOWN
    }

    Observable<Direction> getScrollObservable();

    Scrollable getScrollable();
}
