/*
 * Shows the user's bookmarked items as one RecyclerView grouped by feature, narrowed by the parent
 * fragment's selected feature group and search query. onViewCreated joins three streams with
 * combineLatest: bookmarked item ids from the briefcases, the bookmarkable features of the
 * selected group, and the query. Each combined value rebuilds the whole list in fillContent, which
 * also publishes the matched count through countSubject, while getAdapterFor picks an adapter per
 * feature type and clicks open a details screen. Pull to refresh, offered only in social apps,
 * syncs the briefcases. Injection in onCreate must precede onViewCreated, and the parent must be
 * both FavoritesHost and SearchableFragment.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.BrivivelApplication;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.adapters.guide.ExhibitorsAdapter;
import com.brivivel.android.app.adapters.guide.PlacesAdapter;
import com.brivivel.android.app.adapters.guide.SpeakersAdapter;
import com.brivivel.android.app.adapters.guide.SponsorsAdapter;
import com.brivivel.android.app.adapters.guide.schedule.PersonalScheduleAdapter;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.CountableContainer;
import com.brivivel.android.app.fragments.base.SearchableFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.BookmarkableBriefcase;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.FakeAttnedeeFeature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.OperatorToObservableSet;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.widget.decorators.FavoritesAdapterItemDecoration;
import com.brivivel.app2014apailstateconference.R;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

@FragmentWithArgs
public class FavoritesFragment extends BaseAppFragment implements CountableContainer {

    /**
     * Filled by FavoritesFragment$$ViewBinder and set back to null by its unbinder, so these views
     * are only usable while bound.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty)
    View mEmptyView;
    @BindView(R.id.empty_text)
    TextView mEmptyText;

    /**
     * Filled by FavoritesFragment_MembersInjector during the inject call in onCreate.
     */
    @Inject
    KeenHelper keenHelper;
    @Inject
    HoustonProvider houstonProvider;
    @Inject
    ReactiveDataFacade reactiveDataFacade;
    @Inject
    ProfileReactiveDataset profileDataset;
    @Inject
    HubSettingsReactiveDataset hubSettingsDataset;
    @Inject
    AppMetadataHelper appMetadataHelper;
    @Inject
    BriefcaseHelper briefcaseHelper;
    @Inject
    BookmarkController bookmarkController;
    @Inject
    SessionReminderController sessionReminderController;
    /**
     * A briefcase counts toward bookmarkIds only when its getEvent equals this id.
     */
    @Inject
    @BriefcaseEventId
    String briefcaseEventId;

    /**
     * Read from the arguments bundle through FragmentArgs; onCreate needs both ids to pick the app
     * stage component.
     */
    @Arg
    String appId;
    @Arg
    String eventId;

    public static FavoritesFragment newFavoritesFragment(String appId, String eventId) {
        return new FavoritesFragmentBuilder(appId, eventId).build();
    }

    /**
     * Latest matched item count; starting at 0 means a subscriber to getCountsObservable gets a
     * value at once, and each fillContent pushes the new total.
     */
    private rx.subjects.BehaviorSubject<Integer> countSubject = rx.subjects.BehaviorSubject.create(0);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorites;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses appId and eventId, so the @Arg fields must be set by now; injecting here makes
        // every @Inject field ready before onViewCreated reads them.
        BrivivelApplication.getApp(getActivity())
                .getOrCreateAppStageComponent(appId, eventId)
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Change animations are turned off below so a notifyItemChanged redraws a row in place
        // instead of cross-fading; the cast expects the default SimpleItemAnimator.
        mRecyclerView.addItemDecoration(
                new FavoritesAdapterItemDecoration(
                        getResources().getDrawable(R.drawable.divider_guide_list),
                        getBaseActivity()));

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Refresh stays off until enableRefresh runs for a profile that passes RxUtils.notNull, and
        // in an app that is not social.
        mSwipeRefreshLayout.setEnabled(false);

        // Each non-null profile update re-applies isSocial to the refresh switch, observed on the
        // main thread because it touches the view.
        addViewSubscription(profileDataset
                .getUpdates()
                .filter(RxUtils.notNull)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::enableRefresh));

        // Only social apps get a refresh listener and colours; otherwise the layout stays
        // disabled, and enableRefresh keeps it that way.
        if (appMetadataHelper.isSocial()) {
            mSwipeRefreshLayout.setOnRefreshListener(this::onRefresh);
            mSwipeRefreshLayout.setColorSchemeResources(R.color.appearance_light_blue, R.color.appearance_green,
                    R.color.appearance_yellow, R.color.appearance_red);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }

        // ids of the items bookmarked in the stage's event whose briefcases are not hidden
        rx.Observable<Set<String>> bookmarkIds =
                briefcaseHelper
                        .getBriefcaseObservable()
                        .flatMap(list -> rx.Observable.from(list)
                                .ofType(BookmarkableBriefcase.class)
                                .filter(briefcase -> !briefcase.isBriefcaseHidden()
                                        && briefcaseEventId.equals(briefcase.getEvent()))
                                .map(BookmarkableBriefcase::getItemId)
                                .lift(OperatorToObservableSet.instance()));

        // The parent must implement FavoritesHost or this cast throws ClassCastException;
        // distinctUntilChanged skips a re-emitted equal group so the feature lists are not rebuilt
        // for it.
        rx.Observable<FeatureBriefcaseGroup> featureGroup = ((FavoritesHost) getParentFragment())
                .getFeatureBriefcaseGroup()
                .distinctUntilChanged();

        // bookmarkable features of the selected group ("all" keeps every feature)
        rx.Observable<List<BookmarkableFeature>> features = getFeatures()
                .switchMap(featureSource -> featureGroup
                        .map(group -> featureSource
                                .filter(feature -> "all".equals(group.featureId) || feature.id.equals(group.featureId))
                                .ofType(BookmarkableFeature.class)
                                .toList())
                        .flatMap(rx.internal.util.UtilityFunctions.identity()));

        // The parent must also be a SearchableFragment; its searchObs supplies the query that
        // Utils.match tests against each item.
        rx.Observable<String> searchQuery = ((SearchableFragment) getParentFragment()).searchObs;

        // combineLatest waits until features, bookmark ids and query have each emitted once, then
        // emits on any later change of one; because features switchMaps over getFeatures, a new
        // feature source drops the group filtering of the previous one.
        rx.Observable<Triple<List<BookmarkableFeature>, Set<String>, String>> blendSources =
                rx.Observable.combineLatest(features, bookmarkIds, searchQuery, Triple::new);

        // Every combined value rebuilds the list on the main thread through onContentReady.
        addViewSubscription(blendSources
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onContentReady));

        // every refresh request syncs the briefcases
        addViewSubscription(updates
                .switchMap(this::syncBriefcases)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onBriefcaseSync));

    }

    /**
     * The profile only triggers the call; the switch follows isSocial alone.
     */
    final void enableRefresh(Profile profile) {
        mSwipeRefreshLayout.setEnabled(appMetadataHelper.isSocial());
    }

    /**
     * Emitting into updates starts a briefcase sync through syncBriefcases; the hub settings
     * update runs alongside, its emissions passed to RxUtils.nop.
     */
    final void onRefresh() {
        updates.onNext(null);
        addSubscription(hubSettingsDataset.update().subscribe(RxUtils.nop()));
    }

    /**
     * Refresh requests; the switchMap in onViewCreated drops a sync still running when a new
     * request arrives, so only the latest sync reaches onBriefcaseSync.
     */
    private rx.subjects.PublishSubject<Void> updates = rx.subjects.PublishSubject.create();

    /**
     * Unpacks the combined value into fillContent's three inputs.
     */
    final void onContentReady(Triple<List<BookmarkableFeature>, Set<String>, String> triple) {
        fillContent(triple.first, triple.second, triple.third);
    }

    /**
     * materialize turns a sync error into an error Notification followed by completion, so the
     * updates stream survives a failed sync and later pulls still sync.
     */
    final rx.Observable<? extends rx.Notification<?>> syncBriefcases(Void refreshRequest) {
        return briefcaseHelper.sync()
                .materialize();
    }

    /**
     * Clears the spinner for any outcome. The first branch only logs; the second shows result.getThrowable()
     * to the user with the can_not_update_favorites message.
     */
    final void onBriefcaseSync(rx.Notification<?> result) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A sync that completes normally ends with an onCompleted notification, which matches
        // neither branch and only stops the spinner.
        if (result.isOnNext()) {
            timber.log.Timber.d("breifcases synced");
        } else if (result.isOnError()) {
            Utils.userError(
                    getActivity(),
                    result.getThrowable(),
                    getString(R.string.can_not_update_favorites),
                    "Briefcases sync error");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Completes the count stream for its subscribers; any later onNext is ignored by the
        // completed subject.
        countSubject.onCompleted();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.favorites);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public rx.Observable<Integer> getCountsObservable() {
        // asObservable hides the subject, so callers can read counts but cannot push one.
        return countSubject.asObservable();
    }

    /**
     * Emits the attendee feature followed by the features of the current app stage,
     * personalized schedules excluded.
     */
    private rx.Observable<rx.Observable<Feature>> getFeatures() {

        // first() keeps only the first attendee list, so later attendee updates do not change the
        // attendee feature, and combineLatest below waits for that list.
        rx.Observable<Feature> attendeeFeature =
                reactiveDataFacade
                        .getAttendeeAllUpdates()
                        .first()
                        .map(this::createAttendeeFeature);

        // Each config emission yields a fresh source of its features; a ScheduleFeature is dropped
        // only when settings.isPersonalized is true, with false as the Utils.nullSafe fallback.
        rx.Observable<rx.Observable<Feature>> stageFeatures =
                houstonProvider
                        .getApplicationConfig()
                        .map(config -> rx.Observable.from(config.data.features)
                                .filter(feature -> !(feature instanceof ScheduleFeature)
                                        || !Utils.nullSafe(
                                                () -> ((ScheduleFeature) feature).settings.isPersonalized,
                                                false)));

        // Emits once both inputs have emitted, then again for each new config; on any error it
        // logs, emits one empty source and completes, so later configs no longer reach the list.
        return rx.Observable.combineLatest(attendeeFeature, stageFeatures,
                (feature, stageFeatureSource) -> rx.Observable.merge(rx.Observable.just(feature), stageFeatureSource))
                .onErrorReturn(error -> {
                    timber.log.Timber.e(error, "error, while combining bookmarked features");
                    return rx.Observable.empty();
                });
    }

    /**
     * Wraps the raw attendee list in FakeAttnedeeFeature so attendees go through the same feature
     * pipeline and reach AttendeeAdapter in getAdapterFor.
     */
    final Feature createAttendeeFeature(List attendees) {
        return new FakeAttnedeeFeature(attendees, getBaseActivity());
    }

    /**
     * Fills fragment content by giving a list of all {@link BookmarkableFeature}
     * and the ids of bookmarked items as input.
     *
     * @param features  all the {@link BookmarkableFeature}
     * @param bookmarks ids of bookmarked items
     * @param query     current search query
     */
    private <T extends Feature & BookmarkableFeature>
    void fillContent(List<BookmarkableFeature> features, Set<String> bookmarks, String query) {

        // A new merge adapter on each call; setAdapter below replaces the previous one, so nothing
        // carries over between rebuilds.
        me.mvdw.recyclerviewmergeadapter.adapter.RecyclerViewMergeAdapter adapter = new me.mvdw.recyclerviewmergeadapter.adapter.RecyclerViewMergeAdapter<>(getBaseActivity());

        // Sum of matched items across features, e.g. 2 sponsors and 3 sessions give 5; this is
        // what getCountsObservable reports.
        int totalCount = 0;

        for (Object element : features) {
            T feature = (T) element;

            Pair<RecyclerView.Adapter, Integer> itemsAdapterPair =
                    getAdapterFor(feature, bookmarks, query);

            // getAdapterFor returns null for a feature of none of its six types; both reads here
            // go through Utils.nullSafe, with 0 as the count fallback.
            totalCount += Utils.nullSafe(() -> itemsAdapterPair.second, 0);

            RecyclerView.Adapter itemsAdapter = Utils.nullSafe(() -> itemsAdapterPair.first);

            // Features with no matching items add neither a header nor rows.
            if (itemsAdapter != null && itemsAdapter.getItemCount() > 0) {

                // Headers depend on how many features were passed in, not how many matched: with
                // three features and one match, that one still gets a header, and a single
                // selected feature gets none.
                if (features.size() > 1) {
                    View title =
                            Utils.generateTitle(getBaseActivity(), mRecyclerView, feature.name);
                    title.setBackgroundResource(R.drawable.bg_title_with_dividers);

                    adapter.addView(title);
                }

                adapter.addAdapter(itemsAdapter);
            }
        }

        countSubject.onNext(totalCount);

        mRecyclerView.setAdapter(adapter);

        // An empty list swaps in the empty view, its text and icon chosen by the query: null or
        // empty shows no_favorites, any other query shows no_search_result.
        if (adapter.getItemCount() == 0) {
            if (TextUtils.isEmpty(query)) {
                mEmptyText.setText(R.string.no_favorites);
                mEmptyText.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.ic_favorites_empty, 0, 0);
            } else {
                mEmptyText.setText(R.string.no_search_result);
                mEmptyText.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.ic_search_empty, 0, 0);
            }
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when Utils.getItemDetailsFragment gives no fragment for the feature name and
     * item; otherwise reports the view to keenHelper with source "bookmarks" and opens the
     * fragment in ModalEventActivity for this app and event.
     */
    private void handleItemClick(String featureName, Object item) {
        BaseAppFragment fragment = Utils.getItemDetailsFragment(featureName, item);
        if (fragment != null) {
            // Items that are neither GuideItem nor Place open without a report.
            if (item instanceof GuideItem) {
                GuideItem guideItem = (GuideItem) item;
                keenHelper.reportObjectDetails(guideItem.getFeatureId(), guideItem.getType(),
                        guideItem.getId(), null, "bookmarks");
            } else if (item instanceof Place) {
                Place place = ((Place) item);
                keenHelper.reportObjectDetails(place.featureId, place.type,
                        place.id, null, "bookmarks");
            }

            startActivity(ModalEventActivity.intent(getActivity(), appId, eventId, fragment));
        }
    }

    private <T extends Feature & BookmarkableFeature,
            I extends Identifiable & SearchableItem>
    Pair<RecyclerView.Adapter, Integer> getAdapterFor(T feature, Set<String> ids, String query) {
        // Stays null when the feature is of none of the types below.
        Pair<RecyclerView.Adapter, Integer> pair = null;
        // Keeps bookmarkable items whose id is in ids and that Utils.match accepts for the query;
        // the list is then cast to the item type each adapter expects.
        List<I> itemsList = (List<I>)
                (RxUtils.traverse(feature.getBookmarkableItems(),
                        items -> items.filter(item -> ids.contains(item.getId())
                                && Utils.match(query, (SearchableItem) item))));

        // Type checks run in this order, so a feature that is an instance of more than one of
        // these types gets the first matching adapter.
        if (feature instanceof SponsorsFeature) {
            SponsorsAdapter adapter = new SponsorsAdapter(
                    getBaseActivity(), bookmarkController, (List<Sponsor>) itemsList);
            adapter.setOnItemClickListener(sponsor -> onSponsorClick(feature, sponsor));
            pair = Pair.create(adapter, itemsList.size());
        } else if (feature instanceof SpeakersFeature) {
            SpeakersAdapter adapter = new SpeakersAdapter(
                    getBaseActivity(), bookmarkController, (List<Speaker>) itemsList);
            adapter.setOnItemClickListener(speaker -> onSpeakerClick(feature, speaker));
            pair = Pair.create(adapter, itemsList.size());
        } else if (feature instanceof ExhibitorsFeature) {
            ExhibitorsAdapter adapter = new ExhibitorsAdapter(
                    getBaseActivity(), bookmarkController, (List<Exhibitor>) itemsList);
            adapter.setOnItemClickListener(exhibitor -> onExhibitorClick(feature, exhibitor));
            pair = Pair.create(adapter, itemsList.size());
        } else if (feature instanceof ScheduleFeature) {
            // Sorted in place by session time before the adapter receives the list.
            List<Session> sessions = (List<Session>) itemsList;
            Collections.sort(sessions, ScheduleFeature.SESSION_TIME_SORT_COMPARATOR);
            PersonalScheduleAdapter adapter = new PersonalScheduleAdapter(
                    getActivity(), sessionReminderController);
            adapter.setChangeItemWithoutConfirmation(true);
            adapter.setSessionClickListener((session, itemPosition) -> onSessionClick(feature, session, itemPosition));
            adapter.setItems(sessions);
            pair = Pair.create(adapter, sessions.size());

        } else if (feature instanceof MapFeature) {
            PlacesAdapter adapter = new PlacesAdapter(
                    getActivity(), bookmarkController, (List<Place>) itemsList);
            adapter.setOnItemClickListener(place -> onPlaceClick(feature, place));
            pair = Pair.create(adapter, itemsList.size());
        } else if (feature instanceof FakeAttnedeeFeature) {
            AttendeeAdapter adapter = new AttendeeAdapter(getBaseActivity(), bookmarkController);
            adapter.setItems((List<Attendee>) itemsList);
            adapter.setOnItemClickListener(attendee -> onAttendeeClick(feature, attendee));
            pair = Pair.create(adapter, itemsList.size());
        }
        return pair;
    }

    /**
     * Each click handler passes the feature name so Utils.getItemDetailsFragment can choose the
     * details screen for that feature.
     */
    final void onSponsorClick(Feature feature, Sponsor sponsor) {
        handleItemClick(feature.name, sponsor);
    }

    final void onSpeakerClick(Feature feature, Speaker speaker) {
        handleItemClick(feature.name, speaker);
    }

    final void onExhibitorClick(Feature feature, Exhibitor exhibitor) {
        handleItemClick(feature.name, exhibitor);
    }

    final void onSessionClick(Feature feature, Session session, int itemPosition) {
        handleItemClick(feature.name, session);
    }

    final void onPlaceClick(Feature feature, Place place) {
        handleItemClick(feature.name, place);
    }

    final void onAttendeeClick(Feature feature, Attendee attendee) {
        handleItemClick(feature.name, attendee);
    }
}
