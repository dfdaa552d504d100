/*
 * Lists the sessions the user has saved in the briefcase for one schedule feature. The latest set
 * of ids from non-hidden ScheduleBriefcase entries is combined with the latest app config.
 * sessionsForFeature then gathers the matching sessions across all of the feature's days. The
 * result is delivered on the main thread to showList, which sorts by session time or shows the
 * empty view. Clicking a row opens that session's detail fragment.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.adapters.guide.schedule.PersonalScheduleAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.OperatorToObservableSet;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.widget.decorators.BottomItemDividerDecoration;
import com.brivivel.app2014apailstateconference.R;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.UtilityFunctions;

@FragmentWithArgs
public class MyScheduleFragment extends BaseAppFragment implements AppStageInjectable {

    @Arg
    String featureId;

    @Inject
    SessionReminderController reminderController;

    private PersonalScheduleAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty)
    View  mEmpty;

    /**
     * The builder takes featureId as its required argument.
     */
    public static MyScheduleFragment newInstance(String featureId) {

        return new MyScheduleFragmentBuilder(featureId).build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_schedule;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new PersonalScheduleAdapter(getActivity(), reminderController);
        adapter.setSessionClickListener(this::onSessionClicked);
    }

    void onSessionClicked(Session session, int position) {
        getBaseActivity().switchContent(new SessionFragmentBuilder(session.id)
                .initialSession(session)
                .build());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reminder state is refreshed before the adapter is attached and starts binding rows.
        reminderController.updateSessions();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new BottomItemDividerDecoration(getResources().getDrawable(R.drawable.divider_light)));
        mRecyclerView.setAdapter(adapter);

        final String featureId = this.featureId;
        // combineLatest emits nothing until both the briefcase ids and the config have emitted
        // once, then recomputes whenever either changes. The combiner returns an Observable, which
        // flatMap(identity) flattens. Results are moved to the main thread because showList
        // touches views.
        addSubscription(Observable
                .combineLatest(getBaseActivity()
                                .getBriefcaseHelper()
                                .getBriefcaseObservable()
                                .flatMap(MyScheduleFragment::briefcaseIds),
                        getBaseActivity().getHoustonProvider()
                                .getApplicationConfig()
                                .observeOn(rx.schedulers.Schedulers.computation()),
                        (ids, config) -> sessionsForFeature(featureId, ids, config))
                .flatMap(UtilityFunctions.identity())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showList));
    }

    /**
     * ofType drops entries that are not ScheduleBriefcase, hidden ones are filtered out, and the
     * remaining item ids are collected into a set. For example, a visible "s1", a hidden "s2" and
     * one entry of another type yield {"s1"}; repeated ids collapse into one.
     */
    static Observable<Set<String>> briefcaseIds(List<?> briefcases) {
        return Observable
                .from(briefcases)
                .ofType(ScheduleBriefcase.class)
                .filter(MyScheduleFragment::isNotHidden)
                .map(MyScheduleFragment::itemIdOf)
                .lift(OperatorToObservableSet.instance());
    }


    static Boolean isNotHidden(ScheduleBriefcase briefcase) {
        return !briefcase.isBriefcaseHidden();
    }

    static String itemIdOf(ScheduleBriefcase briefcase) {
        return briefcase.getItemId();
    }

    static Observable<List<Session>> sessionsForFeature(final String featureId,
                                                        final Set<String> ids,
                                                        AppStageConfig config) {
        @SuppressWarnings("unchecked")
        ScheduleFeature feature = (ScheduleFeature)config.data.getFeatureById(featureId);

        // Null days count as no days; every day's sessions are flattened and filtered by id.
        // toList emits one list, which is empty when nothing matches, so showList still runs.
        return Observable
                .from(Utils.emptyIfNull(feature.days))
                .flatMapIterable(MyScheduleFragment::daySessions)
                .filter(session -> containsId(ids, session))
                .toList();
    }

    static Iterable<Session> daySessions(Day day) {
        return day.sessions;
    }

    static Boolean containsId(Set<String> ids, Session session) {
        return ids.contains(session.id);
    }

    /**
     * An empty list hides the recycler, shows mEmpty and clears the adapter. A non-empty list is
     * sorted in place by session time before being handed to the adapter.
     */
    void showList(List<Session> sessions) {
        if (sessions.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
            adapter.setItems(Collections.<Session>emptyList());
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            Collections.sort(sessions, ScheduleFeature.SESSION_TIME_SORT_COMPARATOR);
            adapter.setItems(sessions);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume the toolbar's navigation icon is set to the clear icon.
        getBaseActivity().getToolbar().setNavigationIcon(R.drawable.abc_ic_clear_mtrl_alpha);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.my_schedule);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

}
