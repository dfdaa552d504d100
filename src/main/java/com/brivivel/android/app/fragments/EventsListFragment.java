/*
 * Shows the user's events as a plain list of names and opens a tapped event in a new MainActivity.
 * onViewCreated subscribes to every update of the event list. Each update makes showEvents filter
 * and sort the events, then replace both the adapter and the click listener. The static openEvent
 * is shared with EventCodeFragment, so both ways of opening record the event in appPreferences
 * before the activity starts. That record is what Utils.sortEventsByLRU orders by.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.app2014apailstateconference.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The user's events, the most recently opened first (the hidden ones only when attended); a tap
 * opens the event.
 */
public class EventsListFragment extends BaseAppFragment implements AppStageInjectable {

    @Inject
    ReactiveDataFacade dataFacade;
    @Inject
    @ForApplication
    SharedPreferences appPreferences;

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.empty)
    TextView mEmptyView;

    public static EventsListFragment newInstance() {
        return new EventsListFragment();
    }

    /**
     * Opens the event in a MainActivity of its own and notes it as the most recently opened.
     */
    static void openEvent(BaseAppActivity activity, SharedPreferences appPreferences, String eventId) {
        // Recorded before the activity starts, so the next list update already sorts this event
        // first.
        Utils.eventOpened(eventId, appPreferences);
        Intent intent = new Intent(activity, MainActivity.class);
        // The new activity gets the current activity's appId together with the event id.
        BaseAppActivity.putArgs(intent, activity.appId, eventId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.feature_events);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEmptyView.setText(R.string.no_events);
        // mEmptyView appears whenever the adapter has no rows, which includes the case where every
        // event was filtered out.
        mListView.setEmptyView(mEmptyView);
        addSubscription(dataFacade.getEventTuplesListUpdates().subscribe(this::showEvents));
    }

    /**
     * tuple.first holds the id and the attended flag; tuple.second holds the visibility and the
     * name. A tuple is kept unless its visibility is exactly "hidden" and it is not attended.
     * Example: {public, not attended} and {hidden, attended} are kept, {hidden, not attended} is
     * dropped. Sorting happens before the names are collected, so row positions match the indices
     * in events.
     */
    final void showEvents(List<ReactiveDataFacade.EventCardTuple> tuples) {
        List<ReactiveDataFacade.EventCardTuple> events = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (ReactiveDataFacade.EventCardTuple tuple : tuples) {
            if (!"hidden".equals(tuple.second.visibility) || tuple.first.attended) {
                events.add(tuple);
            }
        }
        Utils.sortEventsByLRU(events, appPreferences);
        for (ReactiveDataFacade.EventCardTuple event : events) {
            names.add(event.second.name);
        }
        mListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        // The lambda captures this update's events list, so position indexes the same order the
        // names were added in. Each update replaces the adapter and the listener together, so they
        // never disagree.
        mListView.setOnItemClickListener((parent, row, position, id) ->
                openEvent(getBaseActivity(), appPreferences, events.get(position).first.id));
    }
}
