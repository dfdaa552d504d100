/*
 * Lists the user's notifications grouped under their events and records how far they have been
 * read. When the view is created, the adapter is fed by combining the notification stream with the
 * event cards keyed by event id. Every time either changes, byEvent regroups the rows, they are
 * swapped into the adapter together with the cards, and the newest notification id is saved
 * locally as the read mark. Tapping a like row opens the likes list of its target.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.adapters.NotificationsAdapter;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.LikesListFragment;
import com.brivivel.android.app.fragments.LikesListFragmentBuilder;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.LikeStory;
import com.brivivel.android.app.model.briefcase.NotificationReadBriefcase;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.app2014apailstateconference.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import timber.log.Timber;

/**
 * The user's notifications under one sticky header per event (its card's name and icon), each
 * header with a button that clears its event's notifications. Showing them marks them read; a like
 * opens the list of who liked the post or photo.
 */
public class NotificationCenterFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * The one read mark of the stage: the notifications are read up to its version.
     */
    static final String READ_ID = "nc:read";

    @Inject
    ReactiveDataFacade dataFacade;

    @Inject
    BriefcaseHelper briefcaseHelper;

    @Inject
    AppMetadataHelper appMetadataHelper;

    @Inject
    @BriefcaseEventId
    String briefcaseEventId;

    @BindView(R.id.list)
    StickyListHeadersListView mListView;

    @BindView(R.id.empty)
    View mEmptyView;

    public static NotificationCenterFragment newInstance() {
        return new NotificationCenterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notification_center;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.notification_center);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NotificationsAdapter adapter = new NotificationsAdapter(getContext(), appMetadataHelper, briefcaseHelper);
        mListView.setAdapter(adapter);
        mListView.setEmptyView(mEmptyView);
        // Rows that are not likes do nothing on tap.
        mListView.setOnItemClickListener((parent, row, position, id) -> openLikes(adapter.getItem(position)));
        // combineLatest waits for one value from each stream, then emits on every later change of
        // either, so an events update alone also redraws the list and rewrites the read mark.
        addViewSubscription(Observable.combineLatest(
                        dataFacade.getNotifications(),
                        dataFacade.getEventTuplesListUpdates().map(NotificationCenterFragment::eventCards),
                        Pair::create)
                .subscribe(pair -> {
                    adapter.swap(byEvent(pair.first), pair.second);
                    // Runs on every emission, even when the newest id is the same as last time.
                    markRead(pair.first);
                }, error -> Timber.e(error, "notifications failed")));
    }

    /**
     * Maps event id to card; if two tuples share an id, the later one wins.
     */
    static Map<String, EventCard> eventCards(List<ReactiveDataFacade.EventCardTuple> events) {
        Map<String, EventCard> cards = new HashMap<>();
        for (ReactiveDataFacade.EventCardTuple event : events) {
            cards.put(event.first.id, event.second);
        }
        return cards;
    }

    /**
     * The notifications (newest first) grouped by event, for one sticky header each: events in the
     * order of their newest notification, newest first within an event.
     */
    static List<Notification> byEvent(List<Notification> notifications) {
        // Collects the distinct events in order of first appearance; since the input is newest
        // first, that is the order of each event's newest notification. Example: a(E1), b(E2),
        // c(E1) gives E1, E2.
        List<String> events = new ArrayList<>();
        for (Notification notification : notifications) {
            if (!events.contains(notification.getEvent())) {
                events.add(notification.getEvent());
            }
        }
        // Sorts a copy, leaving the caller's list untouched.
        List<Notification> rows = new ArrayList<>(notifications);
        // Collections.sort is stable, so rows of one event keep their input order: the example
        // above becomes a, c, b.
        Collections.sort(rows, (a, b) -> events.indexOf(a.getEvent()) - events.indexOf(b.getEvent()));
        return rows;
    }

    /**
     * A like opens the likes list of the liked post or photo.
     */
    private void openLikes(Notification notification) {
        if (notification instanceof LikeStory) {
            // Whatever LikesListFragment.targetId returns for the post object or the photo's field
            // map is passed on to the builder as a string.
            Object itemId = LikesListFragment.targetId(((LikeStory) notification).entry.target);
            getBaseActivity().switchContent(new LikesListFragmentBuilder(String.valueOf(itemId)).build());
        }
    }

    /**
     * Marks the notifications read up to the newest one (the first).
     */
    private void markRead(List<Notification> notifications) {
        // An empty list leaves the previous read mark as it is.
        if (!notifications.isEmpty()) {
            NotificationReadBriefcase read = new NotificationReadBriefcase();
            // The fixed id makes every save the same entry of this stage.
            read.id = READ_ID;
            read.event = briefcaseEventId;
            read.attrs = new NotificationReadBriefcase.Attrs();
            // The version is the id of the first notification, which the stream delivers newest
            // first.
            read.attrs.version = notifications.get(0).getId();
            briefcaseHelper.saveLocal(read);
        }
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
