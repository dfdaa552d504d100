/*
 * Orders items by ascending priority.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.HasPriority;

import java.util.Comparator;

/**
 * Lowest priority first.
 */
public class DataUtils$PriorityComparator implements Comparator<HasPriority> {

    @Override
    public int compare(HasPriority a, HasPriority b) {
        // Integer.compare avoids the overflow a subtraction would hit when priorities are far
        // apart.
        return Integer.compare(a.getPriority(), b.getPriority());
    }
}
