/*
 * Shows the sessions of one day of a schedule feature as a list with a sticky day header. onCreate
 * builds the adapter and the scroll subject. onViewCreated wires the list, header and scroll
 * listener, then subscribes to the app config. Each config is switched into loadSessions, which
 * picks the day matching dayId and, for personalized features, keeps only sessions in the personal
 * schedule. showSessions then toggles between the list and the no-content view. Scroll directions
 * from the list are pushed into scrollSubject, exposed by getScrollObservable and completed in
 * onDestroy.
 */
package com.brivivel.android.app.fragments.schedule;

import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.adapters.guide.schedule.SessionsRecyclerAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.ScrollableContainer;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.brivivel.app2014apailstateconference.R;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import rx.Observable;
import rx.internal.util.UtilityFunctions;

@FragmentWithArgs
public class DayFragment extends BaseAppFragment implements AppStageInjectable, ScrollableContainer {

    /**
     * Read only when the feature is personalized; each update it emits re-filters the day's
     * sessions.
     */
    @Inject
    PersonalSchedulesDataset personalSchedules;

    /**
     * Used to look up the ScheduleFeature in the config, as the key into the personal schedule
     * response, and in the analytics report.
     */
    @Arg
    String featureId;
    @Arg
    String dayId;
    @Arg
    int dayPosition;

    /**
     * Created once per fragment in onCreate and reattached to the recycler each time the view is
     * created.
     */
    SessionsRecyclerAdapter mSessionsAdapter;
    @BindView(R.id.recycler_view)
    ObservableRecyclerView mRecyclerView;
    @BindView(R.id.no_content)
    View mNoContent;

    @Inject
    SessionReminderController reminderController;

    @Inject
    KeenHelper keenHelper;

    @BindView(R.id.sticky_header_layout)
    StickyHeaderLayout mStickyHeaderLayout;

    /**
     * Created in onCreate, fed by the recycler's scroll listener and completed in onDestroy. As a
     * PublishSubject it gives subscribers only the directions emitted after they subscribe.
     */
    private rx.subjects.PublishSubject<Direction> scrollSubject;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_day;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must exist before onViewCreated binds the scroll listener and before anyone calls
        // getScrollObservable.
        scrollSubject = rx.subjects.PublishSubject.create();

        mSessionsAdapter = new SessionsRecyclerAdapter(getActivity(), reminderController);
        mSessionsAdapter.setSessionClickListener(this::onSessionClicked);
    }

    void onSessionClicked(Session session, int pos) {
        // featureId is passed both as the feature and as the parent id, with "feature" as the
        // parent type.
        keenHelper.reportObjectDetails(featureId, session.type, session.id, featureId, "feature");

        // Replaces the current content with a detail fragment keyed by the session id, handing
        // over the clicked session as its initial session.
        getBaseActivity().switchContent(
                new SessionFragmentBuilder(session.id)
                        .initialSession(session)
                        .build());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These locals are what the switchMap lambda below captures, so loadSessions gets the
        // values read here.
        final String featureId = this.featureId;
        final String dayId = this.dayId;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mSessionsAdapter);

        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getResources().getDrawable(R.drawable.divider_guide_section_header),
                getResources().getDrawable(R.drawable.divider_session_list),
                1));

        // The session header layout is inflated without attaching it, then added once into the
        // sticky container; onScrolled only updates its date_tv text and visibility.
        final ViewGroup stickyHeaderContent = (ViewGroup) mStickyHeaderLayout.findViewById(R.id.sticky_content);
        stickyHeaderContent.addView(LayoutInflater.from(getContext()).inflate(R.layout.adapter_item_session_header, stickyHeaderContent, false));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This cast holds because onViewCreated installed a LinearLayoutManager.
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                final ViewGroup headerContent = (ViewGroup) mStickyHeaderLayout.findViewById(R.id.sticky_content);

                final Session firstVisibleSession = mSessionsAdapter.getViewItem(layoutManager.findFirstVisibleItemPosition());

                // The header shows the first visible day's name, but is hidden when the first and
                // last visible rows belong to different days. For example, first "Mon" and last
                // "Tue" sets the text to "Tue" and makes the header INVISIBLE, while both "Tue"
                // shows "Tue". Objects.equals also treats two null names as equal.
                final Session lastVisibleSession = mSessionsAdapter.getViewItem(layoutManager.findLastVisibleItemPosition());

                // Hide the sticky header while two days are on screen at once
                if (!Objects.equals(firstVisibleSession.dayName, lastVisibleSession.dayName)) {
                    ((TextView) headerContent.findViewById(R.id.date_tv)).setText(lastVisibleSession.dayName);
                    headerContent.setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) headerContent.findViewById(R.id.date_tv)).setText(firstVisibleSession.dayName);
                    headerContent.setVisibility(View.VISIBLE);
                }
            }
        });

        // switchMap unsubscribes the previous loadSessions stream whenever a new config arrives,
        // so a personal-schedule stream built from an older config stops feeding showSessions.
        addSubscription(getBaseActivity().getHoustonProvider()
                .getApplicationConfig()
                .switchMap(config -> loadSessions(featureId, dayId, config))
                .subscribe(this::showSessions));

        // Directions reported for mRecyclerView are pushed into scrollSubject, which is what
        // getScrollObservable exposes.
        Utils.bindScrollListener(scrollSubject::onNext, mRecyclerView);
    }

    /**
     * Returns observable that loads the FeatureItems for this particular day.
     *
     * For personalized schedule only personal sessions will be shown.
     *
     * @param featureId
     *      Needed for obtaining instance of ScheduleFeature.
     *
     * @param dayId
     *      Needed for filtering by proper part of ScheduleFeature.
     *
     * @param config
     *      Application stage configs for current tenant.
     *
     * @return
     *      Observable of {@code Pair(showPersonalSchedule, sessionList)}
     */
    Observable<Pair<Boolean,List<Session>>> loadSessions(final String featureId,
                                              final String dayId,
                                              AppStageConfig config) {
        //noinspection unchecked
        ScheduleFeature scheduleFeature = (ScheduleFeature) config.data.getFeatureById(featureId);
        // Emits one session list per day whose id equals dayId. If no day matches, nothing is
        // emitted and showSessions is never called for this config; if two days share the id, two
        // lists are emitted.
        Observable<List<Session>> source = Observable
                .from(scheduleFeature.days)
                .filter(day -> matchesDayId(dayId, day))
                .map(Day::getSessions);

        // The boxed result, with false as the fallback handed to nullSafe, is unboxed by the if
        // below.
        Boolean shouldShowPersonal = Utils.nullSafe(() -> isPersonalized(scheduleFeature), false);

        if (shouldShowPersonal) {
            // For every personal schedule update, the source is subscribed again through
            // personalSessions and the filtered list is tagged true.
            return personalSchedules.getUpdates()
                    .flatMap(response -> personalSessions(source, featureId, response))
                    .map(DayFragment::personalizedPair);
        } else {
            return source.map(DayFragment::unpersonalizedPair);
        }
    }

    static Boolean matchesDayId(final String dayId, Day day) {
        return day.id.equals(dayId);
    }

    static Boolean isPersonalized(ScheduleFeature scheduleFeature) {
        return scheduleFeature.settings.isPersonalized;
    }

    /**
     * Flattens the day's session lists into single sessions, keeps those the response lists for
     * featureId, and collects them back into one list. toList emits that list even when nothing
     * matches, for example an empty list when the response holds no ids, which leads showSessions
     * to the no-content view.
     */
    static Observable<List<Session>> personalSessions(Observable<List<Session>> sessions,
                                                      final String featureId,
                                                      PersonalSchedulesResponse response) {
        return sessions
                .flatMapIterable(UtilityFunctions.identity())
                .filter(session -> containsSession(response, featureId, session))
                .toList();
    }

    /**
     * Session ids are checked against the ids stored under this feature; no response (not loaded
     * yet) or no ids for the feature means no session.
     */
    static Boolean containsSession(PersonalSchedulesResponse response,
                                   final String featureId,
                                   Session session) {
        return response != null && Utils.emptyIfNull(response.get(featureId)).contains(session.id);
    }

    /**
     * A true first value tells the adapter to show the personal tag; unpersonalizedPair below sets
     * it to false.
     */
    static Pair<Boolean,List<Session>> personalizedPair(List<Session> sessions) {
        return Pair.create(true, sessions);
    }

    static Pair<Boolean,List<Session>> unpersonalizedPair(List<Session> sessions) {
        return Pair.create(false, sessions);
    }

    void showSessions(Pair<Boolean,List<Session>> pair) {
        List<Session> sessions = pair.second;

        // A null or empty list shows mNoContent and hides both the list and the sticky header; any
        // other list reverses that.
        if (sessions == null || sessions.isEmpty()) {
            mNoContent.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mStickyHeaderLayout.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mStickyHeaderLayout.setVisibility(View.VISIBLE);
            mNoContent.setVisibility(View.GONE);
        }

        final boolean showPersonalTag = pair.first;

        mSessionsAdapter.setPersonalizedSchedule(showPersonalTag);
        // Items are set even when empty or null, so the adapter replaces whatever the previous
        // config showed.
        mSessionsAdapter.setItems(sessions);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Completing the subject ends every subscriber to getScrollObservable along with the
        // fragment.
        scrollSubject.onCompleted();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After updateSessions, every row is rebound so rows reflect the controller's current
        // state on return to this fragment.
        reminderController.updateSessions();
        mSessionsAdapter.notifyDataSetChanged();
    }

    @Override
    public Observable<Direction> getScrollObservable() {
        // asObservable hides the subject, so callers can observe directions but cannot emit them.
        return scrollSubject.asObservable();
    }

    @Override
    public Scrollable getScrollable() {
        // The ObservableRecyclerView serves as the Scrollable for this container.
        return mRecyclerView;
    }

}
