/*
 * Checks a typed code against the ids of the user's events and opens the matching event, or shows
 * an alert that the code is wrong. CodeEntryFragment supplies the message, code field and submit
 * button, which onViewCreated relabels, and it passes the entered text to submitCode. submitCode
 * takes one snapshot of the event list and hands it to openEvent. openEvent leaves the actual
 * opening to EventsListFragment.openEvent, so a code-opened event is recorded as recently opened
 * just like a tapped one.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.app2014apailstateconference.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Opens a private (hidden) event of the user by its code, the event's id.
 */
public class EventCodeFragment extends CodeEntryFragment implements AppStageInjectable {

    /**
     * Filled by component.inject in injectMembers and passed on to EventsListFragment.openEvent,
     * which records the opened event in these preferences.
     */
    @Inject
    @ForApplication
    SharedPreferences appPreferences;

    public static EventCodeFragment newInstance() {
        return new EventCodeFragment();
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.feature_event_code);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMessage.setText(R.string.event_code_message);
        mCode.setHint(R.string.event_code_hint);
        mSubmit.setText(R.string.open_event);
    }

    @Override
    void submitCode(String code) {
        // first() takes only the current list and then completes, so a later update of the list
        // does not open the event again or show a second alert.
        addSubscription(dataFacade.getEventTuplesListUpdates()
                .first()
                .subscribe(events -> openEvent(code, events)));
    }

    /**
     * A linear search with String.equals, so matching is exact and case-sensitive. Unlike
     * EventsListFragment.showEvents, there is no visibility filter, so hidden events can be opened
     * here. Example: code "abc" against ids "x" and "abc" opens the second event and returns.
     */
    final void openEvent(String code, List<ReactiveDataFacade.EventCardTuple> events) {
        for (ReactiveDataFacade.EventCardTuple event : events) {
            if (event.first.id.equals(code)) {
                EventsListFragment.openEvent(getBaseActivity(), appPreferences, code);
                return;
            }
        }
        // Reached when no id equals the code, which includes an empty event list.
        Utils.showAlert(getActivity(), getString(R.string.wrong_event_code));
    }
}
