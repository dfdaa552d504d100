/*
 * Shows a bookmark screen with tabbed favorites and notes pages, plus a sliding panel for choosing
 * which feature group to look at. onViewCreated wires the pager and tabs, then combines the
 * visible briefcase entries with the event's bookmarkable features into per-feature groups with
 * counts. Those groups, plus an "all" group carrying the total, are sorted by featureOrder. The
 * groups fill the selector adapter, and the chosen group is pushed into a BehaviorSubject exposed
 * through getFeatureBriefcaseGroup. onCreate must run before onViewCreated: it injects the
 * dependencies, loads the icon animations and creates the adapter that the view code uses.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TabLayout.TabLayoutOnPageChangeListener;
import android.support.design.widget.TabLayout.ViewPagerOnTabSelectedListener;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.BrivivelApplication;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseAdapter;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.fragments.base.SearchableFragment;
import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;
import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.FakeAttnedeeFeature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.CompaniesFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.guide.list.StaffFeature;
import com.brivivel.android.app.model.features.guide.page.NewsFeature;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.OperatorToObservableSet;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.ProgressLayout.State;
import com.brivivel.app2014apailstateconference.R;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

@FragmentWithArgs
public class FavoritesNotesPagerFragment extends SearchableFragment implements FavoritesHost {

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout mSlidingUpPanelLayout;

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.pager)
    ViewPager mViewPager;

    @BindView(R.id.feature_selector)
    View mFeatureSelector;

    @BindView(R.id.feature_name)
    TextView mFeatureName;

    @BindView(R.id.selector_icon)
    ImageView mSelectorIcon;

    /**
     * Created once in onCreate and reused across view recreation, which is why onViewCreated only
     * reattaches it when the RecyclerView holds a different adapter.
     */
    private FeatureBriefcaseAdapter mFeatureBriefcaseAdapter;

    /**
     * Optional feature to preselect; it is applied only when the view is created without saved
     * state.
     */
    @Arg(required = false)
    String featureId;

    @Arg
    String appId;

    @Arg
    String eventId;

    @Inject
    HoustonProvider houstonProvider;
    @Inject
    BriefcaseHelper briefcaseHelper;
    @Inject
    Context context;
    @Inject
    ReactiveDataFacade reactiveDataFacade;
    @Inject
    AppMetadataHelper metadataHelper;
    @Inject
    PersonalSchedulesDataset personalSchedulesDataset;

    /**
     * Only briefcase entries whose event equals this id are counted and grouped.
     */
    @Inject
    @BriefcaseEventId
    String briefcaseEventId;

    /**
     * Icon rotations for opening and closing the selector; both are loaded in onCreate and
     * cancelled against each other in selectorToggle.
     */
    private Animation mRotateUp;
    private Animation mRotateDown;

    /**
     * Keeps the latest selected group, so anyone who subscribes later still receives it at once;
     * it lives on the fragment, not the view.
     */
    private rx.subjects.BehaviorSubject<FeatureBriefcaseGroup> mBriefcaseGroupSubject = rx.subjects.BehaviorSubject.create();

    public static FavoritesNotesPagerFragment newInstance(String appId, String eventId) {
        return new FavoritesNotesPagerFragmentBuilder(appId, eventId).build();
    }

    /**
     * Takes the app and event ids from the activity and adds featureId so that group starts
     * selected.
     */
    public static FavoritesNotesPagerFragment newInstance(BaseAppActivity activity, String featureId) {

        return new FavoritesNotesPagerFragmentBuilder(activity.appId, activity.eventId)
                .featureId(featureId)
                .build();
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public rx.Observable<FeatureBriefcaseGroup> getFeatureBriefcaseGroup() {
        // asObservable hides the subject, so callers can only read selections, never push them.
        return mBriefcaseGroupSubject.asObservable();
    }

    @Override
    public void onStart() {
        super.onStart();

        // A root fragment gets no navigation icon, since there is nothing to go back to in its
        // toolbar.
        if (isRootFragment()) {
            mToolbar.setNavigationIcon(null);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBaseActivity().setupToolbar(mToolbar);
        getBaseActivity().getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The progress state stays until the first list of groups arrives in the subscription
        // below.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setBackgroundColor(getBaseActivity().getAppColor());
        // The adapter uses the child fragment manager, so its pages are owned by this fragment; it
        // receives the tab layout to create tabs lazily.
        mViewPager.setAdapter(new FavoritesNotesPagerFragment$FavoritesPagerAdapter(getChildFragmentManager(),
                mTabLayout, appId, eventId));
        // Tab clicks move the pager, and page changes move the tab through
        // ExistingTabPageChangeListener, which skips pages whose tab does not exist yet.
        mTabLayout.setOnTabSelectedListener(new ViewPagerOnTabSelectedListener(mViewPager));
        mViewPager.addOnPageChangeListener(new ExistingTabPageChangeListener(this, mTabLayout));

        // The panel cannot be dragged; it only opens or closes through selectorToggle,
        // onBackPressed and search expansion.
        mSlidingUpPanelLayout.setTouchEnabled(false);

        if (mRecyclerView.getAdapter() != mFeatureBriefcaseAdapter) {
            mRecyclerView.setAdapter(mFeatureBriefcaseAdapter);
        }
        // Expanding search always hides the selector panel.
        addSubscription(
                mSearchExpandObservable
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(searchExpanded -> hideSelector())
        );

        // Every emission of the filtered briefcase list is turned into a fresh sorted list of
        // groups.
        rx.Observable<List<FeatureBriefcaseGroup>> featureBriefcaseGroups =
                getVisibleBriefcases(briefcaseHelper).flatMap(this::buildFeatureBriefcaseGroups);

        // The selector stays disabled until the first group list arrives, so it cannot open on an
        // empty adapter.
        mFeatureSelector.setEnabled(false);
        mFeatureSelector.setOnClickListener(v -> {
            this.selectorToggle();
        });
        addSubscription(featureBriefcaseGroups
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(groups -> {
                    mFeatureSelector.setEnabled(true);
                    mFeatureBriefcaseAdapter.setItemGroups(groups);
                    // featureId is only forced on a fresh start; otherwise the adapter keeps
                    // whatever selection it already holds.
                    if (savedInstanceState == null && !TextUtils.isEmpty(featureId)) {
                        mFeatureBriefcaseAdapter.setSelectedFeature(featureId);
                    }
                    // Each new group list republishes the adapter's selected group, so subscribers
                    // see its updated count.
                    setSelectedItem(mFeatureBriefcaseAdapter.getSelectedFeatureGroup());
                    mProgressLayout.switchState(ProgressLayout.State.CONTENT);
                    timber.log.Timber.d("Feature groups are %s", groups.toString());
                }));
    }

    /**
     * Click handler set on the adapter in onCreate: it closes the open panel, then publishes the
     * group.
     */
    void onGroupSelected(FeatureBriefcaseGroup group) {
        selectorToggle();
        setSelectedItem(group);
    }

    private void setSelectedItem(FeatureBriefcaseGroup group) {
        mFeatureName.setText(group.featureName);
        mBriefcaseGroupSubject.onNext(group);
    }

    private void selectorToggle() {
        // An open panel is hidden and the icon rotates down; a hidden panel is expanded and the
        // icon rotates up. Cancelling the other animation first stops the two from overlapping.
        if (!isSelectorHidden()) {
            hideSelector();
            mRotateUp.cancel();
            mSelectorIcon.startAnimation(mRotateDown);
        } else {
            showSelector();
            mRotateDown.cancel();
            mSelectorIcon.startAnimation(mRotateUp);
        }
    }

    private rx.Observable<List<FeatureItemBriefcase>> getVisibleBriefcases(BriefcaseHelper briefcaseHelper) {
        // Each list from the helper becomes one list holding only FeatureItemBriefcase entries
        // that are not hidden and belong to briefcaseEventId.
        return briefcaseHelper.getBriefcaseObservable()
                .flatMap(list -> rx.Observable.from(list).ofType(FeatureItemBriefcase.class)
                        .filter(itemBriefcase -> !itemBriefcase.isBriefcaseHidden()
                                && itemBriefcase.getEvent().equals(briefcaseEventId))
                        .toList()
                );
    }

    final rx.Observable<List<FeatureBriefcaseGroup>> buildFeatureBriefcaseGroups(final List<FeatureItemBriefcase> briefcases) {
        // switchMap drops the grouping for the previous feature set whenever the features emit
        // again, so only the latest config is counted.
        final rx.Observable groups =
                getEventFeatures(houstonProvider, reactiveDataFacade)
                        .switchMap(features -> combineFeatureGroups(briefcases, features));

        timber.log.Timber.d("returning obs");
        return groups;
    }

    private rx.Observable<List<FeatureBriefcaseGroup>> combineFeatureGroups(final List<FeatureItemBriefcase> briefcases,
                                                                   final rx.Observable<BookmarkableFeature> features) {
        // toFeatureGroup returns null for a feature with no matching bookmarks, and the notNull
        // filter drops it. The reduce seed of 0 is still emitted with no features at all, so the
        // sorted list always has an "all" group. For example, groups counting 3 and 2 give an
        // "all" group of 5.
        final rx.Observable featureGroups =
                features.flatMap(feature -> featureItemsFor(briefcases, feature))
                        .filter(RxUtils.notNull);

        // the "all" group carries the sum of the counts of every feature group
        return rx.Observable.merge(
                featureGroups.reduce(0, (total, featureBriefcaseGroup)
                        -> (Integer) total + ((FeatureBriefcaseGroup) featureBriefcaseGroup).count)
                        .map(total -> FeatureBriefcaseGroup.all(context, (Integer) total)),
                featureGroups
        ).toSortedList(compareFunction);
    }

    /**
     * A class's index here is its sort position, so the attendee feature comes first and news
     * last.
     */
    private static final List<Class<? extends Feature>> featureOrder = Arrays.asList(
            FakeAttnedeeFeature.class,
            ScheduleFeature.class,
            SpeakersFeature.class,
            SponsorsFeature.class,
            StaffFeature.class,
            CompaniesFeature.class,
            ExhibitorsFeature.class,
            AboutFeature.class,
            MapFeature.class,
            NewsFeature.class
    );

    // features outside featureOrder go last, while the "all" group keeps -1 and goes first
    static Integer groupOrderKey(FeatureBriefcaseGroup group) {
        // For example, SpeakersFeature gives 2. A class missing from the list gives
        // Integer.MAX_VALUE unless the featureId is "all", in which case the -1 from indexOf is
        // kept.
        final int i = featureOrder.indexOf(group.featureClazz);
        return i == -1 && !"all".equals(group.featureId) ? Integer.MAX_VALUE : i;
    }

    /**
     * toSortedList in combineFeatureGroups orders groups by groupOrderKey through this comparator.
     */
    private static final rx.functions.Func2<FeatureBriefcaseGroup, FeatureBriefcaseGroup, Integer> compareFunction =
            Utils.compareFuncBy(FavoritesNotesPagerFragment::groupOrderKey);


    private rx.Observable featureItemsFor(List<FeatureItemBriefcase> briefcases, BookmarkableFeature bookmarkableFeature) {

        // The cast needs every feature from getEventFeatures to also be a Feature.
        final Feature feature = (Feature) bookmarkableFeature;

        // nullSafe with the default false treats a schedule whose setting cannot be read as not
        // personalized.
        final boolean isPersonalizedSchedule = feature instanceof ScheduleFeature &&
                Utils.nullSafe(() -> isPersonalizedSchedule(feature), false);

        // A personalized schedule uses only the first personal schedules update, keeping the item
        // ids that are also in the user's sessions for this feature. Any other feature uses all of
        // its item ids.
        return (
                isPersonalizedSchedule
                        ? personalSchedulesDataset.getUpdates().first()
                        .flatMap(personalSchedules -> personalBookmarkIds(feature, bookmarkableFeature, personalSchedules))
                        : getFeatureItemsId(bookmarkableFeature)
        )
                .flatMap(bookmarkIds -> bookmarkedItemsGroup(briefcases, isPersonalizedSchedule, feature, bookmarkableFeature,
                        (Set<String>) bookmarkIds));
    }

    private static Boolean isPersonalizedSchedule(Feature feature) {
        return ((ScheduleFeature)feature).settings.isPersonalized;
    }

    /**
     * A null response gives an empty session list, so the intersection is empty, the count is 0
     * and the feature gets no group.
     */
    private rx.Observable personalBookmarkIds(Feature feature, BookmarkableFeature bookmarkableFeature, PersonalSchedulesResponse schedulesMap) {
        final List<String> sessionIds = schedulesMap != null
                ? Utils.emptyIfNull(schedulesMap.get(feature.id))
                : Collections.<String>emptyList();
        return getFeatureItemsId(bookmarkableFeature).map(ids -> intersectWithBookmarks(sessionIds, ids));
    }

    private static rx.Observable bookmarkedItemsGroup(List<FeatureItemBriefcase> briefcases,
                                               final boolean isPersonalizedSchedule,
                                               final Feature feature,
                                               final BookmarkableFeature bookmarkableFeature,
                                               final Set<String> bookmarkIds) {
        // Counts the briefcase entries whose item id is in bookmarkIds and turns that count into a
        // group, or null when it is 0.
        return rx.Observable.from(briefcases)
                .filter(bookmark -> isBookmarked(isPersonalizedSchedule, bookmarkIds, bookmark))
                .count()
                .map(count -> toFeatureGroup(feature, bookmarkableFeature, count));
    }

    // session bookmarks of a personalized schedule are not counted
    private static Boolean isBookmarked(boolean isPersonalizedSchedule, Set<String> bookmarkIds, FeatureItemBriefcase bookmark) {
        return bookmarkIds.contains(bookmark.getItemId()) && !(isPersonalizedSchedule && bookmark instanceof ScheduleBriefcase);
    }

    private static FeatureBriefcaseGroup toFeatureGroup(Feature feature, BookmarkableFeature bookmarkableFeature, Integer count) {
        // Null marks the feature as having no bookmarks; combineFeatureGroups filters it out.
        return count == 0 ? null
                : new FeatureBriefcaseGroup(count, feature.id, feature.name, bookmarkableFeature.getClass(), feature.icon);
    }

    /**
     * For example, bookmarks [a, b, c] and ids {b, c, d} give {b, c}, and a duplicate in bookmarks
     * is kept only once.
     */
    private static Set intersectWithBookmarks(List<String> bookmarks, Set<String> ids) {
        final HashSet<String> intersection = new HashSet<>(bookmarks.size());
        for(String bookmark : bookmarks) {
            if(ids.contains(bookmark)) {
                intersection.add(bookmark);
            }
        }

        return intersection;
    }

    private rx.Observable<Set<String>> getFeatureItemsId(BookmarkableFeature feature) {
        // A feature with no bookmarkable items yields an empty id set rather than failing.
        return rx.Observable.from(Utils.emptyIfNull(feature.getBookmarkableItems()))
                .map(bookmarkableEntry -> bookmarkableEntry.id)
                .lift(OperatorToObservableSet.<String>instance());
    }


    private rx.Observable<rx.Observable<BookmarkableFeature>> getEventFeatures(HoustonProvider houstonProvider, ReactiveDataFacade reactiveDataFacade) {
        // The attendee feature comes from the first attendee update only, while every saved config
        // emission produces a new inner stream of features. On error the logged result is an empty
        // stream, so combineFeatureGroups yields just an "all" group of 0.
        return rx.Observable.combineLatest(
                reactiveDataFacade.getAttendeeAllUpdates()
                        .first()
                        .map(this::createFakeAttendeeFeature),
                houstonProvider.getSavedConfigObservable()
                        .map(FavoritesNotesPagerFragment::featuresFromConfig),
                FavoritesNotesPagerFragment::combineFeatures
        ).onErrorReturn(FavoritesNotesPagerFragment::logCombineError);
    }

    private FakeAttnedeeFeature createFakeAttendeeFeature(List attendees) {
        // The injected context is passed along, so this needs injection to have run in onCreate.
        return new FakeAttnedeeFeature(attendees, context);
    }

    private static rx.Observable featuresFromConfig(AppStageConfig appStageConfig) {
        // Emits each feature of the config one by one; combineFeatures later keeps only the
        // bookmarkable ones.
        return rx.Observable.from(appStageConfig.data.features);
    }

    private static rx.Observable<BookmarkableFeature> combineFeatures(FakeAttnedeeFeature attendeeFeature,
                                                               rx.Observable configFeatures) {
        // The attendee feature is emitted before the config features, and ofType drops every
        // feature that is not bookmarkable.
        return rx.Observable.merge(
                rx.Observable.just(attendeeFeature),
                configFeatures
        ).ofType(BookmarkableFeature.class);
    }

    private static rx.Observable logCombineError(Throwable e) {
        timber.log.Timber.e(e, "error, while combining bookmarked features");
        // This empty stream becomes the final item emitted by getEventFeatures in place of the
        // error.
        return rx.Observable.empty();
    }


    @Override
    public boolean onBackPressed() {
        // An open selector is closed first. Inside GuideActivity, back goes to the start fragment.
        // Any other case returns false so the caller handles it.
        boolean backPressedHandled = true;
        if (!isSelectorHidden()) {
            selectorToggle();
        } else if (getBaseActivity() instanceof GuideActivity) {
            ((GuideActivity) getBaseActivity()).onStartFragmentClick();
        } else {
            backPressedHandled = false;
        }
        return backPressedHandled;
    }

    private boolean isSelectorHidden() {
        // A missing panel counts as hidden; only the HIDDEN state counts as closed, so any other
        // panel state counts as open.
        return mSlidingUpPanelLayout == null ||
                mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN;
    }

    private void showSelector() {
        mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    private void hideSelector() {
        mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorites_notes_pager;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the context used for the animations below is
        // injected.
        BrivivelApplication
                .getApp(getActivity())
                .getOrCreateAppStageComponent(appId, eventId)
                .inject(this);
        mRotateUp = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        mRotateDown = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
        // The adapter is created here once per fragment instance, not per view, and its click
        // handler is onGroupSelected.
        mFeatureBriefcaseAdapter = new FeatureBriefcaseAdapter(getBaseActivity());
        mFeatureBriefcaseAdapter.setBookmarksClickListener(this::onGroupSelected);
    }

    /**
     * Keeps the tab layout in step with the pager, given that the adapter adds tabs only as pages
     * are instantiated.
     */
    static class ExistingTabPageChangeListener extends TabLayoutOnPageChangeListener {
        final FavoritesNotesPagerFragment parentFragment;

        ExistingTabPageChangeListener(FavoritesNotesPagerFragment fragment, TabLayout tabs) {
            super(tabs);
            parentFragment = fragment;
        }

        // pages without a tab yet are not forwarded to the tab layout
        @Override
        public void onPageSelected(int position) {
            // For example, with one tab created and page 1 selected, the position is dropped until
            // that tab exists.
            if (position < this.parentFragment.mTabLayout.getTabCount()) {
                super.onPageSelected(position);
            }
        }
    }
}
