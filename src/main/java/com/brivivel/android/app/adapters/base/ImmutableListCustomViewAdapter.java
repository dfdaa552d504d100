/*
 * Keeps an unmodifiable copy of the last list passed to swap and builds each row view only when
 * ListView has none to reuse. A new row gets a holder made by reflection and bound by ButterKnife,
 * and the holder is stored in the row's tag. Every row, new or reused, goes to bindView with its
 * holder and item.
 */
package com.brivivel.android.app.adapters.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A ListView adapter over a list it keeps unchanged until the next swap. Each row is made from
 * one layout, with a holder of the given class (a public no-arg constructor; its views bound by
 * Butter Knife) kept in the row's tag.
 */
public abstract class ImmutableListCustomViewAdapter<T, VH> extends AbstractCustomViewAdapter {

    protected final LayoutInflater inflater;
    private final Context context;
    private final int rowLayout;
    private final Class<VH> holderClass;

    /**
     * Empty until the first swap.
     */
    private List<T> items = Collections.emptyList();

    public ImmutableListCustomViewAdapter(Context context, @LayoutRes int rowLayout, Class<VH> holderClass) {
        this.context = context;
        this.rowLayout = rowLayout;
        this.holderClass = holderClass;
        inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public void swap(List<T> items) {
        // Copies the list and wraps the copy, so later changes to the caller's list never show and
        // getItems cannot change the rows.
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        // The unmodifiable copy; changing it throws UnsupportedOperationException.
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected View getCustomView(int position, View convertView, ViewGroup parent) {
        // A holder is made only for a new view; a reused view already carries one in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(rowLayout, parent, false);
            final VH holder;
            try {
                // Needs an accessible no-arg constructor of holderClass.
                holder = holderClass.newInstance();
            } catch (ReflectiveOperationException e) {
                // Turns a reflection failure into an unchecked exception when the row is drawn.
                throw new IllegalStateException("Cannot create " + holderClass, e);
            }
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        }
        // The cast holds as long as convertView came from this adapter, whose tag is always a VH
        // made above.
        bindView((VH) convertView.getTag(), getItem(position), position, convertView, parent);
        return convertView;
    }

    protected abstract void bindView(VH holder, T item, int position, View convertView, ViewGroup parent);
}
