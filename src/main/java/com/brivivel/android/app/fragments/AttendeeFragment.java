/*
 * Shows the stage's attendees in a RecyclerView and opens a profile on tap. Injection must first
 * supply dataFacade and bookmarkController. onViewCreated then builds the adapter, subscribes to
 * every attendee update, filters each list and hands the result to the adapter. The subscription
 * is registered through addSubscription of the base fragment.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.app2014apailstateconference.R;

import javax.inject.Inject;

import rx.Observable;

/**
 * The attendees of the stage (the banned ones and the unclaimed precreated ones left out); a tap
 * opens the attendee's profile.
 */
public class AttendeeFragment extends BaseAppFragment implements AppStageInjectable {

    @Inject
    ReactiveDataFacade dataFacade;
    @Inject
    BookmarkController bookmarkController;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    public static AttendeeFragment newInstance() {
        return new AttendeeFragment();
    }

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
        return context.getString(R.string.feature_attendees);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AttendeeAdapter adapter = new AttendeeAdapter(getActivity(), bookmarkController);
        adapter.setOnItemClickListener(this::openProfile);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // Every emission is a whole list and is filtered afresh. An attendee is kept only when
        // isPrecreatedShowable is true and isBanned is false, and toList gathers the survivors. An
        // empty source list therefore still reaches setItems as an empty list.
        addSubscription(dataFacade.getAttendeeAllUpdates()
                .flatMap(attendees -> Observable.from(attendees)
                        .filter(attendee -> attendee.isPrecreatedShowable() && !attendee.isBanned())
                        .toList())
                .subscribe(adapter::setItems));
    }

    final void openProfile(Attendee attendee) {
        // Only the attendee's id is used; the profile fragment is built from it and replaces the
        // current content.
        getBaseActivity().switchContent(new AttendeeProfileFragmentBuilder(attendee.id).build());
    }
}
