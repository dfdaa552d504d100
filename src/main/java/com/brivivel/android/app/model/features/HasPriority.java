/*
 * Gives features, maps and items one shared integer sort key.
 */
package com.brivivel.android.app.model.features;

/**
 * Sorted by priority: the lowest comes first.
 */
public interface HasPriority {

    int getPriority();
}
