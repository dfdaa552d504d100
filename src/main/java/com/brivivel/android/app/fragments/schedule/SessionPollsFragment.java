/*
 * Loads the polls of one session through the backend client and shows them in a list. Two paths
 * fill the list. Each resume loads the polls once and puts them in one by one. Each refresh
 * signal, from a pull or from a row's update request, reloads the polls and replaces the whole
 * list. Refreshes run through a switchMap, and their load errors arrive as notifications, so a
 * failed refresh never ends the refresh stream.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter$UpdateRequest;
import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.PollsListResponse;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.providers.BackendClient;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.decorators.BottomItemDividerDecoration;
import com.brivivel.app2014apailstateconference.R;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.UtilityFunctions;
import rx.subjects.PublishSubject;
import timber.log.Timber;

/**
 * The quick polls of the session sessionId, in the order they were asked. They are loaded each
 * time the screen shows, and again on pull-to-refresh or when a poll's row asks for it.
 */
@FragmentWithArgs
public class SessionPollsFragment extends BaseAppFragment implements AppStageInjectable {

    @Arg
    String sessionId;

    @Inject
    BackendClient backendClient;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created in onCreate, so it is kept when the view is recreated; onViewCreated attaches it to
     * each new recycler view.
     */
    private TimeLineAdapter adapter;
    /**
     * Carries refresh signals with no payload. The swipe listener sends null, the only value of
     * Void.
     */
    private final PublishSubject<Void> refreshes = PublishSubject.create();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_session_polls;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new TimeLineAdapter(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new BottomItemDividerDecoration(getResources().getDrawable(R.drawable.divider_light)));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(() -> refreshes.onNext(null));

        // Update requests are mapped to null, so both sources become plain refresh signals.
        // switchMap abandons a load that is still running when a newer signal arrives, so only the
        // latest result reaches the list.
        addSubscription(Observable.merge(refreshes, adapter.getUpdateRequests().map(SessionPollsUpdateFunc.getInstance()))
                .switchMap(SessionPollsVoidFunc.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SessionPollsResultAction.create(this)));
    }

    /**
     * Any update request of a row loads the polls again.
     */
    static Object toRefresh(BaseSocialContentAdapter$UpdateRequest request) {
        return null;
    }

    Observable reloadPolls(Void refresh) {
        // materialize turns the value, the completion and any error into Notification values. An
        // error therefore ends only this load and not the merged refresh stream.
        return loadPolls().materialize();
    }

    /**
     * Every outcome of a refresh stops the refresh indicator; an error is told to the user.
     */
    void onPollsReloaded(rx.Notification notification) {
        // This is called for a load's value and again for its completion or error. Each of them
        // clears the indicator, but only the value changes the list.
        mSwipeRefreshLayout.setRefreshing(false);
        if (notification.isOnNext()) {
            // The whole list is replaced with the sorted result.
            adapter.setItems((List<QuickPollTimeLineItem>) notification.getValue());
        } else if (notification.isOnError()) {
            Utils.userError(getActivity(), notification.getThrowable(),
                    getString(R.string.can_not_load_polls), "Quick polls refresh error");
        }
    }

    private Observable<List<QuickPollTimeLineItem>> loadPolls() {
        // The session id is appended to the query as is, and the response is mapped to its polls
        // as a sorted list.
        return backendClient.get("polls?session=" + sessionId, PollsListResponse.class)
                .map(SessionPollsListFunc.getInstance());
    }

    /**
     * The polls of the response, in time order.
     */
    static Object sortedPolls(PollsListResponse response) {
        // The polls are copied, so sorting leaves the response untouched; a null polls field gives
        // an empty list.
        List<QuickPollTimeLineItem> polls = new ArrayList<>(Utils.emptyIfNull(response.polls));
        Collections.sort(polls, Utils.compareBy(QuickPollTimeStampFunc.getInstance()));
        return polls;
    }

    @Override
    public void onResume() {
        super.onResume();
        // defer makes a new request each time it is subscribed, which happens on every resume. The
        // subscription is tied to the next pause through unsubscribeOnPause.
        unsubscribeOnPause(Observable.defer(SessionPollsResumeFunc.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SessionPollsQuickPollAction.create(this), SessionPollsErrorAction.getInstance()));
    }

    /**
     * The polls as loaded now, one by one.
     */
    Object loadEachPoll() {
        // Flattens the loaded list, so the resume path receives each poll as its own emission,
        // still in sorted order.
        return loadPolls().flatMapIterable(UtilityFunctions.identity());
    }

    void putPoll(QuickPollTimeLineItem poll) {
        adapter.putItem(poll);
    }

    static void logLoadError(Throwable throwable) {
        Timber.e(throwable, "Quick polls load error");
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.quick_polls);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
