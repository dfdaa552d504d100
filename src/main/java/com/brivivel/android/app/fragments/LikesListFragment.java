/*
 * Lists the attendees who liked the item named by itemId, worked out from the user's like
 * notifications. Loading runs in two stages that share likerBadgeIds. First, loadLikes streams the
 * notifications, keeps the LikeStory entries whose target id equals itemId, and collects each
 * actor's badge id. Then, with all likes collected, showLikers matches those ids against every
 * attendee and hands the matches to the adapter. The first load uses getNotifications, while a
 * pull uses updateNotifications. The menu item waits for the user's own attendee and opens their
 * profile.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.LikeStory;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.timeline.TimeLinePostContentEntry;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.app2014apailstateconference.R;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.internal.util.UtilityFunctions;

/**
 * The attendees who liked one of the user's posts or photos, as the user's like notifications
 * tell; pull to refresh, an empty state, and the user's own profile in the menu.
 */
@FragmentWithArgs
public class LikesListFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * The liked post or photo.
     */
    @Arg
    String itemId;

    @Inject
    ReactiveDataFacade dataFacade;
    @Inject
    MyAttendeeDataset attendeeDataset;
    @Inject
    BookmarkController bookmarkController;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.empty)
    View mEmptyView;

    private AttendeeAdapter adapter;
    /**
     * A set, so repeated likes by the same badge count once. It is cleared at the start of each
     * load and read by showLikers.
     */
    private final Set<String> likerBadgeIds = new HashSet<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_likes_list;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.likes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        adapter = new AttendeeAdapter(getActivity(), bookmarkController);
        adapter.setOnItemClickListener(LikesAttendeeAction.create(this));
    }

    /**
     * An attendee tapped: their profile.
     */
    void showAttendee(Attendee attendee) {
        getBaseActivity().switchContent(new AttendeeProfileFragmentBuilder(attendee.id).build());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mSwipeLayout.setOnRefreshListener(LikesRefreshListener.create(this));
        // The spinner is turned off again in showLikers or in onLikesError.
        mSwipeLayout.setRefreshing(true);
        // first() limits the stream to one list, so it completes and the collected ids can be
        // shown.
        loadLikes(dataFacade.getNotifications().first());
    }

    void refreshLikes() {
        // Runs on a pull; loadLikes clears the collected ids first, so likes from the previous
        // load do not carry over.
        loadLikes(dataFacade.updateNotifications());
    }

    /**
     * Collects the badge ids of the attendees who liked the item, then shows those attendees.
     */
    private void loadLikes(Observable<List<Notification>> notifications) {
        likerBadgeIds.clear();
        addSubscription(notifications
                .flatMapIterable(UtilityFunctions.identity())
                .ofType(LikeStory.class)
                .filter(story -> itemId.equals(Utils.nullSafe(() -> targetId(story.entry.target))))
                .map(story -> story.entry.actor.badge.id)
                .subscribe(LikesStringAction.create(this), LikesErrorAction.create(this),
                        LikesEmptyAction.create(this)));
    }

    /**
     * A TimeLinePostContentEntry gives its id field; any other target is cast to a Map and its
     * "id" entry is used. A non-null target of another type fails that cast. Example: a map {"id":
     * "p1"} gives "p1".
     */
    public static Object targetId(Object target) {
        return target instanceof TimeLinePostContentEntry
                ? ((TimeLinePostContentEntry) target).id : ((Map) target).get("id");
    }

    /**
     * All likes collected: the attendees with those badges, or the empty state.
     */
    void showLikers() {
        // Takes one list of all attendees and keeps those with a badge whose id was collected.
        // Example: with ids {b1, b3} and attendees badged b1, b2 and none, only the b1 attendee is
        // kept.
        addSubscription(dataFacade.getAttendeeAllUpdates()
                .first()
                .flatMapIterable(UtilityFunctions.identity())
                .filter(attendee -> attendee.badge != null && likerBadgeIds.contains(attendee.badge.id))
                .toList()
                .doOnNext(likers -> {
                    mSwipeLayout.setRefreshing(false);
                    mEmptyView.setVisibility(likers.isEmpty() ? View.VISIBLE : View.GONE);
                })
                .subscribe(AttendeeItemsAction.create(adapter)));
    }

    void addLikerBadgeId(String badgeId) {
        likerBadgeIds.add(badgeId);
    }

    void onLikesError(Throwable throwable) {
        // Stopping the spinner lets the user pull again after a failed load.
        mSwipeLayout.setRefreshing(false);
        Utils.userError(getActivity(), throwable, getString(R.string.can_not_load_likes), "likes not loaded");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.likes, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_my_profile) {
            return super.onOptionsItemSelected(item);
        }
        // The filter and first() wait for the first non-null attendee, so the profile opens only
        // once the user's attendee is known.
        addSubscription(attendeeDataset.getUpdates()
                .filter(attendee -> attendee != null)
                .first()
                .subscribe(LikesAttendeeSelectAction.create(this)));
        // true marks the item as handled here, even though the profile opens later.
        return true;
    }

    /**
     * The user's own attendee: their profile.
     */
    void showMyProfile(Attendee attendee) {
        getBaseActivity().switchContent(new AttendeeProfileFragmentBuilder(attendee.id).build());
    }
}
