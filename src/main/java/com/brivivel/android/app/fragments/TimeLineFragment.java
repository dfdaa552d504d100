/*
 * Shows the stage's quick polls from the backend as timeline items, newest first. onViewCreated
 * creates the adapter and sets up one subscription. An initial trigger, merged with the adapter's
 * update requests, starts a "polls" request each time. latestFirst turns each response into a
 * sorted list, which adapter.setItems receives on the main thread.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.PollsListResponse;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.providers.BackendClient;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.app2014apailstateconference.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * The stage's timeline: its quick polls, the latest first, loaded again when a poll asks for it.
 */
public class TimeLineFragment extends BaseAppFragment implements AppStageInjectable {

    @Inject
    BackendClient backendClient;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.feature_timeline);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TimeLineAdapter adapter = new TimeLineAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // Observable.just(null) fires one load at once. switchMap drops a request still in flight
        // when a newer one starts, so only the latest response reaches the adapter.
        addSubscription(Observable.merge(Observable.just(null), adapter.getUpdateRequests())
                .switchMap(request -> backendClient.get("polls", PollsListResponse.class))
                .map(TimeLineFragment::latestFirst)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::setItems, throwable -> Timber.e(throwable, "timeline load error")));
    }

    /**
     * Copies the polls and sorts the copy in descending getTimeStamp order; response.polls itself
     * is left as it was. Example: stamps 5, 9, 7 come out as 9, 7, 5.
     */
    static List<QuickPollTimeLineItem> latestFirst(PollsListResponse response) {
        List<QuickPollTimeLineItem> polls = new ArrayList<>(Utils.emptyIfNull(response.polls));
        Collections.sort(polls, Collections.reverseOrder(Utils.compareBy(QuickPollTimeLineItem::getTimeStamp)));
        return polls;
    }
}
