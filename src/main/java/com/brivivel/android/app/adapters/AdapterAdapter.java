/*
 * Forwards the count, items and view types to the wrapped sectioned adapter, and turns its change
 * notifications into a full ListView refresh. Row views are the wrapped adapter's ViewHolders,
 * kept in each view's tag, so ListView recycling reuses a holder together with its view.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.adapters.base.AbstractCustomViewAdapter;
import com.brivivel.android.app.adapters.guide.BaseGuideSectionedAdapter;

/**
 * Shows a RecyclerView list adapter in a ListView: each row is made and bound by the wrapped
 * adapter, with the wrapped adapter's item and view type. A row keeps the wrapped adapter's click
 * listener until an OnItemClickListener is set here, which replaces it.
 */
public class AdapterAdapter<T> extends AbstractCustomViewAdapter {

    private final BaseGuideSectionedAdapter<T> adapter;
    /**
     * ListView keeps this many pools of recycled views, so it must cover every type that
     * getItemViewType returns.
     */
    private final int viewTypeCount;

    public AdapterAdapter(Context context, BaseGuideSectionedAdapter<T> adapter) {
        // For a wrapped adapter that uses only view type 0.
        this(context, adapter, 1);
    }

    /**
     * @param viewTypeCount how many view types the wrapped adapter uses
     */
    public AdapterAdapter(Context context, BaseGuideSectionedAdapter<T> adapter, int viewTypeCount) {
        this.adapter = adapter;
        this.viewTypeCount = viewTypeCount;
        // Whole-set changes and range changes both redraw the whole list, because a ListView
        // adapter cannot refresh single rows.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return adapter.getItemCount();
    }

    @Override
    public T getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the items move.
        return position;
    }

    /**
     * The wrapped adapter's section titles take no tap.
     */
    @Override
    public boolean isEnabled(int position) {
        // Only view type 0 is enabled, so the click listener from AbstractCustomViewAdapter goes
        // on item rows only.
        return adapter.getItemViewType(position) == 0;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    protected View getCustomView(int position, View convertView, ViewGroup parent) {
        // ListView passes back only a view of the same type, so its stored holder fits the row at
        // this position.
        RecyclerView.ViewHolder holder = convertView != null
                ? (RecyclerView.ViewHolder) convertView.getTag()
                : adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        // Setting the tag every time does no harm for a reused view and is needed for a new one.
        holder.itemView.setTag(holder);
        // The wrapped adapter binds the row, click listener included;
        // AbstractCustomViewAdapter.getView may replace that listener afterwards.
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }
}
