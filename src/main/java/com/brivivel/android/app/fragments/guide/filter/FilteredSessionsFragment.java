/*
 * Lists the sessions of the schedule feature whose id is featureId, sorted by time and narrowed
 * down by the schedule's tracks. loadFilterData looks the feature up in the application config. It
 * then turns the feature into a FilterData of its tracks and a sorted copy of its sessions. The
 * base class filters these by each session's tracks and passes the result to the
 * PersonalScheduleAdapter.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.adapters.guide.schedule.PersonalScheduleAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * The sessions of a schedule, by day and time, filtered by the tracks the user checks. A tap
 * opens the session.
 */
@FragmentWithArgs
public class FilteredSessionsFragment extends BaseFilteredListFragment<Session> implements AppStageInjectable {

    /**
     * Must match the id of a ScheduleFeature in the config, or no data ever reaches the list.
     */
    @Arg
    String featureId;

    @Arg
    String featureName;

    @Inject
    SessionReminderController sessionReminderController;

    private PersonalScheduleAdapter mAdapter;

    @Override
    public String getTitle(Context context) {
        return featureName;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Built before super.onViewCreated, which subscribes to loadFilterData; if the data
        // arrives at once, bindList already has an adapter to fill.
        mAdapter = new PersonalScheduleAdapter(getContext(), sessionReminderController);
        mAdapter.setSessionClickListener((session, position) -> openSession(session));
        super.onViewCreated(view, savedInstanceState);
        mList.setAdapter(mAdapter);
    }

    @Override
    protected Observable<FilterData<Session>> loadFilterData() {
        // Every config the provider emits goes through this chain. findSchedule picks the feature,
        // and configs without it become null and are dropped, so nothing is emitted for them. The
        // rest become FilterData.
        return getBaseActivity().getHoustonProvider().getApplicationConfig()
                .map(this::findSchedule)
                .filter(RxUtils.notNull)
                .map(FilteredSessionsFragment::filterData);
    }

    /**
     * Returns the first ScheduleFeature with the matching id; a config with no features yields
     * null.
     */
    final ScheduleFeature findSchedule(AppStageConfig config) {
        for (Feature feature : Utils.emptyIfNull(config.data.features)) {
            if (feature instanceof ScheduleFeature && featureId.equals(feature.id)) {
                return (ScheduleFeature) feature;
            }
        }
        return null;
    }

    static FilterData<Session> filterData(ScheduleFeature schedule) {
        // Sorts a copy, so the schedule's own list keeps its order. Missing tracks become an empty
        // filter list, which leaves only "all".
        List<Session> sessions = new ArrayList<>(schedule.getBookmarkableItems());
        Collections.sort(sessions, ScheduleFeature.SESSION_TIME_SORT_COMPARATOR);
        return new FilterData<>(Utils.emptyIfNull(schedule.tracks), sessions);
    }

    @Override
    protected Collection<String> getFilterKeys(Session session) {
        // A session without tracks is shown only while "all" is checked.
        return Utils.emptyIfNull(session.tracks);
    }

    @Override
    protected void bindList(List<Session> sessions) {
        mAdapter.setItems(sessions);
    }

    private void openSession(Session session) {
        BaseAppFragment details = Utils.getItemDetailsFragment(featureName, session);
        getBaseActivity().switchContent(details);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
