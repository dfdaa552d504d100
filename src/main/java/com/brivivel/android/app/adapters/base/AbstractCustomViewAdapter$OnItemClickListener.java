/*
 * Callback that AbstractCustomViewAdapter calls for a tap on an enabled row.
 */
package com.brivivel.android.app.adapters.base;

/**
 * Told the item of a row the user tapped.
 */
public interface AbstractCustomViewAdapter$OnItemClickListener {
    /**
     * Gets the item read when the row was last bound.
     */
    void onItemClick(Object item);
}
