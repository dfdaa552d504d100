/*
 * Holds the grouped shape the lists use and turns it into flat rows.
 */
package com.brivivel.android.app.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shapes of data the lists show.
 */
public final class DataUtils {

    private DataUtils() {
    }

    /**
     * Items sorted into named groups: groups gives the order, data the items of each group.
     */
    public static class SortedData<T> {

        public Map<String, List<T>> data;
        public List<String> groups;

        /**
         * The rows of a sectioned list: each group's name, then its items, in the groups' order.
         * A group without items is left out.
         */
        public List<Object> flatten() {
            List<Object> rows = new ArrayList<>();
            // For example, groups [A, B, C] with A→[a1, a2], B→[] and no entry for C give the rows
            // A, a1, a2; headers and items share one list, so a row's type tells a header from an
            // item.
            for (String group : groups) {
                List<T> items = data.get(group);
                if (items != null && !items.isEmpty()) {
                    rows.add(group);
                    rows.addAll(items);
                }
            }
            return rows;
        }
    }
}
