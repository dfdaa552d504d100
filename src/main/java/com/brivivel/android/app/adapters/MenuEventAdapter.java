/*
 * A ListView adapter over EventCardTuple items that swap replaces as a whole. Each row shows the
 * name from the tuple's second part, and its leave button calls the given action with that row's
 * tuple.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.app2014apailstateconference.R;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * The user's events in the left menu: a row shows the event's name and a button to leave it,
 * which hands the event to the leave action.
 */
public class MenuEventAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Called with the tuple of the row whose leave button was tapped.
     */
    private final Action1<ReactiveDataFacade.EventCardTuple> leaveAction;
    /**
     * Empty until the first swap.
     */
    private List<ReactiveDataFacade.EventCardTuple> events = Collections.emptyList();

    public MenuEventAdapter(Context context, Action1<ReactiveDataFacade.EventCardTuple> leaveAction) {
        this.context = context;
        this.leaveAction = leaveAction;
    }

    public void swap(List<ReactiveDataFacade.EventCardTuple> events) {
        // Keeps the list it is given, not a copy.
        this.events = events;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public ReactiveDataFacade.EventCardTuple getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when ListView passes one.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.adapter_item_menu_event, parent, false);
        ReactiveDataFacade.EventCardTuple event = getItem(position);
        ((TextView) row.findViewById(R.id.name)).setText(event.second.name);
        // Set again on each bind, so a recycled row's button acts on the event it now shows.
        row.findViewById(R.id.leave).setOnClickListener(v -> leaveAction.call(event));
        return row;
    }
}
