/*
 * Shows the user's bookmarks grouped by event and opens the bookmarks for an event when its row is
 * tapped. Briefcases from BriefcaseHelper are filtered to visible bookmark briefcases and grouped
 * into a map from event key to item ids. Each key becomes a BookmarksEvent by loading that event's
 * stage config through its own component, and the sorted list reaches the adapter on the main
 * thread. A PublishSubject turns pull-to-refresh requests into briefcase syncs. The injected
 * fields and the adapter built in onCreate must be ready before onViewCreated, where every
 * pipeline is subscribed.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.adapters.bookmarks.BookmarksEvent;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.config.ConfigDetails;
import com.brivivel.android.app.model.config.EventConfigDetails;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.OperatorToObservableSet;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.brivivel.app2014apailstateconference.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class FavoritesNotesByEventFragment extends BaseAppFragment implements AppStageInjectable {

    @BindView(R.id.empty) View mEmptyView;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    @BindView(R.id.swipe_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @Inject @AppId String appId;
    @Inject @IsSingle boolean isSingle;
    @Inject BriefcaseHelper briefcaseHelper;
    @Inject ReactiveDataFacade reactiveDataFacade;
    @Inject AppMetadataHelper appMetadataHelper;

    @Inject ProfileReactiveDataset profileReactiveDataset;
    @Inject HubSettingsReactiveDataset hubSettingsReactiveDataset;

    FavoritesNotesByEventFragment$EventFavoritesAdapter mAdapter;

    /**
     * Each emission is one refresh request. It carries no value, so refreshUpdates sends null.
     */
    private final rx.subjects.PublishSubject<Void> updates = rx.subjects.PublishSubject.create();

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built once per fragment instance, before any view exists, so it survives
        // view re-creation. onViewCreated only attaches it.
        mAdapter = new FavoritesNotesByEventFragment$EventFavoritesAdapter(getBaseActivity(), appMetadataHelper.getApplicationIconDrawable());
        mAdapter.setClickListener(this::openFavoritesNotes);
    }

    final void openFavoritesNotes(BookmarksEvent event) {
        final String eventId = event.eventId;
        // the app itself (also under its "s_" key) is opened without an event id
        final String id = appId.equals(eventId) || ("s_" + appId).equals(eventId)
                ? null : eventId;
        // A null id is passed for the app's own entry, whether it is keyed as appId or, when
        // isSingle grouped it, as "s_" + appId.
        getBaseActivity().switchContent(FavoritesNotesPagerFragment.newInstance(appId, id));
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_favorites_notes_event;
    }

    @Override public boolean startInModalMode() {
        return true;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The check avoids setting the same adapter again, which would rebind every row.
        if (mRecyclerView.getAdapter() != mAdapter) {
            mRecyclerView.setAdapter(mAdapter);
        }
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getResources().getDrawable(R.drawable.divider_guide_section_header),
                getResources().getDrawable(R.drawable.divider_guide_list),
                1
        ));

        // Pull to refresh stays off until a non-null profile reaches onProfileLoaded, which turns it on
        // in a social app.
        mSwipeRefreshLayout.setEnabled(false);

        // Null profiles are dropped, so onProfileLoaded only runs with a real profile.
        addSubscription(profileReactiveDataset.getUpdates().filter(RxUtils.notNull)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onProfileLoaded));

        if (appMetadataHelper.isSocial()) {
            mSwipeRefreshLayout.setOnRefreshListener(this::refreshUpdates);
            mSwipeRefreshLayout.setColorSchemeResources(R.color.appearance_light_blue, R.color.appearance_green, R.color.appearance_yellow, R.color.appearance_red);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }

        // The empty view follows the adapter's item count on each full data change. setEvents uses
        // notifyDataSetChanged, which calls onChanged.
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() {
                mEmptyView.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        };

        mAdapter.registerAdapterDataObserver(observer);

        // Wrapping the unregister call in a subscription removes the observer when the fragment's
        // subscriptions are released. Without it, the adapter, which outlives the view, would keep
        // touching the old empty view.
        addSubscription(rx.subscriptions.Subscriptions.create(() -> removeAdapterObserver(observer)));

        // switchMap drops an unfinished list build when the briefcases change again, so only the
        // latest set reaches showEvents. Sorting runs before the switch to the main thread.
        addSubscription(
                splitBriefcasesByEvent(briefcaseHelper, appId, isSingle)
                        .switchMap(this::buildBookmarksEventList)
                        .doOnNext(this::sortEvents)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::showEvents)
        );

        // A new refresh request abandons any sync still running. materialize turns success and
        // failure into notifications, so a sync error does not end this subscription.
        addSubscription(
                updates
                        .switchMap(this::syncBriefcases)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(result -> onBriefcasesSynced((rx.Notification) result))
        );
    }

    final void onProfileLoaded(Profile profile) {
        // Reads isSocial instead of always enabling, so pull-to-refresh stays off in non-social
        // apps.
        mSwipeRefreshLayout.setEnabled(appMetadataHelper.isSocial());
    }

    final void refreshUpdates() {
        updates.onNext(null);
    }

    final void removeAdapterObserver(RecyclerView.AdapterDataObserver observer) {
        mAdapter.unregisterAdapterDataObserver(observer);
    }

    static String eventName(BookmarksEvent e) {
        return e.name;
    }

    final void sortEvents(List<BookmarksEvent> events) {
        // Two stable sorts: the first orders by name, and the second by eventSortKey while keeping
        // equal keys in name order. Example: "Zoo" (other), "Home" (appId) and "Bay" (other)
        // become Bay, Home, Zoo after the first sort and Home, Bay, Zoo after the second.
        Collections.sort(events, Utils.compareBy(FavoritesNotesByEventFragment::eventName));
        Collections.sort(events, Utils.compareBy(this::eventSortKey));
    }

    final Integer eventSortKey(BookmarksEvent e) {
        // Only an event id exactly equal to appId gets key 0, so only that entry sorts first.
        return e.eventId.equals(appId) ? 0 : 1;
    }

    final void showEvents(List<BookmarksEvent> events) {
        mAdapter.setEvents(events);
        timber.log.Timber.d("Event are %s", events.toString());
    }

    final rx.Observable syncBriefcases(Void refreshRequest) {
        // The request value is ignored. Each refresh starts a new sync.
        return briefcaseHelper.sync().materialize();
    }

    final void onBriefcasesSynced(rx.Notification result) {
        // Runs for every notification, including onCompleted, so the spinner stops once the sync
        // ends whatever the result. Only errors reach the user.
        mSwipeRefreshLayout.setRefreshing(false);
        if (result.isOnNext()) {
            timber.log.Timber.d("breifcases synced");
        } else if (result.isOnError()) {
            Utils.userError(getActivity(), result.getThrowable(),
                    getString(R.string.can_not_update_favorites), "Briefcases sync error");
        }
    }

    /**
     * return an observable emitting a map of event ids to the set of item ids bookmarked in them.
     * We do it by:
     * - take all briefcases
     * - emit briefcases one by one
     * - filter only FeatureItemBriefcase (bookmark related briefcases)
     * - drop hidden briefcases
     * - group briefcases by event, keying the current event as "s_" + appId if `isSingle`
     * - collect the item ids of each group into a set
     * - gather the groups into a map
     */
    private static rx.Observable<Map<String, Set<String>>> splitBriefcasesByEvent(BriefcaseHelper briefcaseHelper, String appId, boolean isSingle) {

        return briefcaseHelper.getBriefcaseObservable()
                .switchMap(briefcases -> splitBriefcases(isSingle, appId, briefcases));
    }

    /**
     * Example: with isSingle true and appId "A", visible bookmark briefcases for event "A" with
     * items 1 and 2 and for event "E" with item 3 give {"s_A": {1, 2}, "E": {3}}. With isSingle
     * false the first key stays "A". Other briefcase types and hidden ones add nothing, an empty
     * list gives an empty map, and toMap emits only after the source completes.
     */
    static rx.Observable splitBriefcases(boolean isSingle, String appId, List<?> briefcases) {
        return rx.Observable.from(briefcases)
                .ofType(FeatureItemBriefcase.class)
                .filter(FavoritesNotesByEventFragment::isVisibleBriefcase)
                .groupBy(briefcase -> eventKeyFor(isSingle, appId, briefcase))
                .flatMap(FavoritesNotesByEventFragment::bookmarkIdsFor)
                .toMap(pair -> pairFirst((Pair) pair), pair -> pairSecond((Pair) pair));
    }

    static Boolean isVisibleBriefcase(FeatureItemBriefcase b) {
        return !b.isBriefcaseHidden();
    }

    static String eventKeyFor(boolean isSingle, String appId, FeatureItemBriefcase briefcase) {
        final String event = briefcase.getEvent();
        // The "s_" prefix applies only when isSingle is set and the briefcase's event equals
        // appId.
        return isSingle && appId.equals(event) ? "s_" + appId : event;
    }

    static rx.Observable bookmarkIdsFor(rx.observables.GroupedObservable obs) {
        // The group key is the event key produced by eventKeyFor.
        String eventId = (String) obs.getKey();
        rx.Observable set = obs.map(briefcase -> ((FeatureItemBriefcase) briefcase).getItemId())
                .lift(OperatorToObservableSet.instance());
        timber.log.Timber.d("set bookmarks id collected");
        // The group's item ids are collected into one Set and paired with the event key for toMap.
        // As a Set, a repeated item id in one event counts once in the row's count.
        return set.map(ids -> createPair(eventId, (Set) ids));
    }

    static Pair createPair(String k, Set<String> v) {
        return Pair.create(k, v);
    }

    static String pairFirst(Pair eventSetPair) {
        return (String) eventSetPair.first;
    }

    static Set pairSecond(Pair eventSetPair) {
        return (Set) eventSetPair.second;
    }

    final rx.Observable<List<BookmarksEvent>> buildBookmarksEventList(Map<String, Set<String>> eventIdsMap) {
        // flatMap merges the lookups as they finish, so list order is arbitrary until sortEvents
        // runs. A failed lookup adds nothing, and toList waits for every lookup to complete.
        return rx.Observable.from(eventIdsMap.keySet())
                .flatMap(eventId -> bookmarkEventFor(eventIdsMap, eventId))
                .toList();
    }

    final rx.Observable bookmarkEventFor(Map eventIdsMap, String eventId) {
        AppStageComponent component = getComponentForEvent(eventId);

        HoustonProvider houstonProvider = component.getHoustonProvider();
        timber.log.Timber.d("returning obs");
        // The count shown in the row is the size of that event's item-id set.
        return getBookmarksEvent(eventId, houstonProvider, ((Set) eventIdsMap.get(eventId)).size());
    }

    private rx.Observable<BookmarksEvent> getBookmarksEvent(String eventId, HoustonProvider houstonProvider, int bookmarksCount) {
        timber.log.Timber.d("before checking houston");
        // Runs on the io scheduler. A null saved config triggers pullAndCache; otherwise the saved
        // config is used. Any error, including a failed cast in toBookmarksEvent, is logged and
        // replaced by an empty observable, so one event cannot fail the whole list.
        return houstonProvider.getSavedConfigObservable()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnNext(FavoritesNotesByEventFragment::logConfigEmitted)
                .flatMap(config -> pullConfigOrCache(houstonProvider, config))
                .doOnNext(config -> logGroupEmitted((AppStageConfig) config))
                .map(config -> toBookmarksEvent(eventId, bookmarksCount, (AppStageConfig) config))
                .onErrorResumeNext(error -> onBookmarkError((Throwable) error));
    }

    static void logConfigEmitted(AppStageConfig config) {
        timber.log.Timber.d("config emited");
    }

    static rx.Observable pullConfigOrCache(HoustonProvider houstonProvider, AppStageConfig config) {

        return config == null ? houstonProvider.pullAndCache() : rx.Observable.just(config);
    }

    static void logGroupEmitted(AppStageConfig config) {
        timber.log.Timber.d("group emited2");
    }

    final BookmarksEvent toBookmarksEvent(String eventId, int bookmarksCount, AppStageConfig config) {
        final ConfigDetails details = config.data;
        final BookmarksEvent bookmarksEvent;
        if (details instanceof AppConfigDetails) {
            AppConfigDetails appDetails = (AppConfigDetails) details;
            // An empty or null label falls back to the application name, since TextUtils.isEmpty
            // covers both.
            String label = TextUtils.isEmpty(appDetails.appearance.label) ? appMetadataHelper.getApplicationName() : appDetails.appearance.label;
            // "APP_ICON" is the marker the adapter checks to show the app icon drawable instead of
            // loading a URL.
            bookmarksEvent = new BookmarksEvent(label, eventId, "APP_ICON", bookmarksCount);

        } else {
            // Any details that are not AppConfigDetails are cast to EventConfigDetails. Another
            // type throws ClassCastException here, and the onErrorResumeNext in getBookmarksEvent
            // catches it.
            EventCard card = ((EventConfigDetails) details).card;
            timber.log.Timber.d("returning bookmark event");
            // The icon lookup is passed as a lambda to Utils.nullSafe rather than read directly.
            bookmarksEvent = new BookmarksEvent(card.name, eventId, Utils.nullSafe(() -> iconUrlOf(card)), bookmarksCount);
        }
        return bookmarksEvent;
    }

    static String iconUrlOf(EventCard card) {
        return card.icon.getURL();
    }

    static rx.Observable onBookmarkError(Throwable e) {
        timber.log.Timber.e(e, "error while loading event data");
        // Completing empty drops this event from the list instead of failing toList.
        return rx.Observable.empty();
    }

    private AppStageComponent getComponentForEvent(String eventId) {
        // Same mapping as openFavoritesNotes: the app's own keys get a null stage id, and every
        // other key is used as the stage id.
        final String stageId = appId.equals(eventId) || ("s_" + appId).equals(eventId)
                ? null : eventId;
        BaseBrivivelApplication app = BaseBrivivelApplication.getApp(getActivity());
        // This component supplies the HoustonProvider used to load this event's config.
        return app.getOrCreateAppStageComponent(appId, stageId);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.favorites_notes);
    }

    @Override
    public void injectMembers(AppStageComponent cmp) {
        // The @Inject fields of this fragment are filled through the given component.
        cmp.inject(this);
    }
}
