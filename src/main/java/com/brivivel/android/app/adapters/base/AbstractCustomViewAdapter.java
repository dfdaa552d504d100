/*
 * Subclasses build rows in getCustomView, and getView then adds the tap listener.
 */
package com.brivivel.android.app.adapters.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A ListView adapter whose enabled rows, once an OnItemClickListener is set, report a tap with
 * their item. That listener replaces any click listener the row view had.
 */
public abstract class AbstractCustomViewAdapter extends BaseAdapter {

    private AbstractCustomViewAdapter$OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AbstractCustomViewAdapter$OnItemClickListener listener) {
        onItemClickListener = listener;
        // Redraws the rows so that the visible ones get the new listener.
        notifyDataSetChanged();
    }

    /**
     * final, so every row passes through the listener step; subclasses change only getCustomView.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final View view = getCustomView(position, convertView, parent);
        if (onItemClickListener != null && isEnabled(position)) {
            // The item is read at bind time, so a tap reports the item the row showed when it was
            // drawn.
            final Object item = getItem(position);
            view.setOnClickListener(v -> onItemClickListener.onItemClick(item));
        }
        return view;
    }

    /**
     * The row's view, made or reused from convertView, showing the item at position.
     */
    protected abstract View getCustomView(int position, View convertView, ViewGroup parent);
}
