/*
 * Base for filter lists where each row shows a checkmark telling whether its key is in a shared
 * selected-filter set and, once a listener is registered, reports clicks with that row's item.
 * Subclasses supply the key and decide which items are headers; header rows get a distinct
 * background color and view type 1.
 */
package com.brivivel.android.app.adapters.base;

import android.content.Context;
import android.view.View;

import com.brivivel.app2014apailstateconference.R;

import java.util.Set;

import rx.functions.Action1;

public abstract class CheckableFilterAdapter<F, FH extends FilterViewHolder> extends ListRecyclerViewAdapter<F, FH> {

    protected final Context context;
    /**
     * Only read here; it is the set passed in by the caller, so changes made to it appear at the
     * next bind.
     */
    private final Set<String> selectedFilters;
    private Action1<F> listener;

    public CheckableFilterAdapter(Context context, Set<String> selectedFilters) {
        this.context = context;
        this.selectedFilters = selectedFilters;
    }

    @Override
    public void onBindViewHolder(FH holder, int position) {
        final F filter = getItem(position);

        if (isHeaderItem(filter)) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg_list_header));
        }

        if (selectedFilters.contains(getFilterKey(filter))) {
            holder.setDrawable(R.drawable.ic_checkmark_active);
        } else {
            holder.setDrawable(R.drawable.ic_checkmark_unactive);
        }

        // Click listeners are attached only while a listener is registered, so setting one later
        // affects only rows bound afterwards.
        if (listener != null) {
            holder.itemView.setOnClickListener(FilterClickListener.create(this, filter));
        }
    }

    /**
     * Receives the item captured by the row's click listener at bind time and passes it, cast back
     * to F, to the registered listener.
     */
    final void onFilterRowClick(Object filter, View view) {
        listener.call((F) filter);
    }

    protected abstract String getFilterKey(F filter);

    protected abstract boolean isHeaderItem(F filter);

    @Override
    public int getItemViewType(int position) {
        F item = getItem(position);
        // A separate view type for headers keeps recycled header holders, whose background was
        // changed, from being reused for ordinary rows.
        return isHeaderItem(item) ? 1 : 0;
    }

    public void setOnItemClickListener(Action1<F> listener) {
        this.listener = listener;
    }
}
