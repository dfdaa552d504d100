/*
 * Holds one list and shows it to RecyclerView: the row count is the list's size and getItem reads
 * straight from it. A new list is given whole through setItems.
 */
package com.brivivel.android.app.adapters.base;

import android.support.v7.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView adapter with one row per item of a list.
 */
public abstract class ListRecyclerViewAdapter<F, FH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<FH> {

    /**
     * Starts as an immutable empty list, so the count is zero until setItems is called.
     */
    private List<F> items = Collections.emptyList();

    public void setItems(List<F> items) {
        // Keeps the caller's list itself, so changes the caller makes to it later are not
        // announced to the view.
        this.items = items;
        notifyDataSetChanged();
    }

    public F getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
