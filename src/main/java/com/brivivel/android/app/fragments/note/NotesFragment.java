/*
 * Shows the user's notes, grouped by the feature items they are tagged on, with a search filter,
 * pull-to-refresh sync, and multi-select share and delete. onCreate injects dependencies and
 * creates the adapter once. onViewCreated wires Rx chains that turn briefcase lists, feature
 * lists, the selected feature group and search queries into results rendered by showNotes. The
 * selection mode flag and the adapter's selection together decide which floating buttons show and
 * what a click does. The number of shown notes is published through countSubject.
 */
package com.brivivel.android.app.fragments.note;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.BrivivelApplication;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.NotesAdapter;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.CountableContainer;
import com.brivivel.android.app.fragments.base.SearchableFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesHost;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.features.HasTaggableItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.DataUtils.SortedData;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.OperatorToObservableSet;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.decorators.NoHeaderDividerItemDecoration;
import com.brivivel.app2014apailstateconference.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

@FragmentWithArgs
public class NotesFragment extends BaseAppFragment implements CountableContainer {

    /**
     * True while notes are selected. It changes only in toggleMode, and click and back handling
     * read it to choose between opening a note and toggling its selection.
     */
    private boolean mActionMode = false;
    /**
     * Note count for CountableContainer, created with 0. Each result in showNotes
     * passes it the number of notes shown.
     */
    private rx.subjects.BehaviorSubject<Integer> countSubject = rx.subjects.BehaviorSubject.create(0);

    @BindView(R.id.empty)
    View mEmptyView;

    @BindView(R.id.empty_text)
    TextView mEmptyText;

    @BindView(R.id.create_first_note)
    View mFirstNote;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.new_note)
    FloatingActionButton mNewNote;

    @BindView(R.id.note_actions)
    FloatingActionMenu mNoteActions;

    @BindView(R.id.note_share)
    FloatingActionButton mShareNote;

    @BindView(R.id.note_delete)
    FloatingActionButton mDeleteNote;

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    @BindDrawable(R.drawable.ic_action_share)
    Drawable mShareIcon;

    @BindDrawable(R.drawable.ic_action_delete)
    Drawable mDeleteIcon;

    @Inject
    BriefcaseHelper briefcaseHelper;

    @Inject
    ReactiveDataFacade reactiveDataFacade;

    @Inject
    PersonalSchedulesDataset personalSchedulesDataset;

    @Inject
    ProfileReactiveDataset profileDataset;

    @Inject
    AppMetadataHelper appMetadataHelper;

    @Inject
    HoustonProvider houstonProvider;

    @Inject
    @BriefcaseEventId
    String briefcaseEventId;

    /**
     * Created once in onCreate and kept across view recreation, which is why onViewCreated
     * attaches it only when the RecyclerView holds a different adapter.
     */
    NotesAdapter mNotesAdapter;
    /**
     * Carries refresh requests. requestSync emits null because only the event matters.
     */
    private rx.subjects.PublishSubject<Void> updates = rx.subjects.PublishSubject.create();

    /**
     * When set, only notes whose item id equals it are listed, and new notes are created for it.
     */
    @Arg(required = false)
    String taggableId;
    @Arg
    String appId;
    @Arg
    String eventId;

    /**
     * Lists every note of the app and event, with no taggableId set.
     */
    public static NotesFragment newInstance(String appId, String eventId) {
        return new NotesFragmentBuilder(appId, eventId).build();
    }

    /**
     * Takes the app and event ids from the activity and limits the list to notes on objectId.
     */
    public static NotesFragment newInstance(BaseAppActivity activity, String objectId) {
        return new NotesFragmentBuilder(activity.appId, activity.eventId)
                .taggableId(objectId)
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onViewCreated uses the injected helpers. The component is
        // looked up by appId and eventId, which are required args.
        BrivivelApplication.getApp(getActivity())
                .getOrCreateAppStageComponent(appId, eventId)
                .inject(this);
        mNotesAdapter = new NotesAdapter(getBaseActivity());

        // A click opens or selects a note depending on mActionMode, while a long click always
        // toggles selection.
        mNotesAdapter.setOnNoteClickListener(new NotesAdapter.OnNoteClickListener() {

            @Override
            public void onNoteClick(int position) {
                onNoteItemClick(position);
            }

            @Override
            public void onNoteLongClick(int position) {
                onNoteItemLongClick(position);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int color = getBaseActivity().getAppColor();

        // The progress state stays until something switches it. showContent switches it to
        // CONTENT.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);

        // Starts outside selection mode, with the new-note button shown and the action menu
        // hidden, both without animation.
        mNewNote.show(false);
        mNoteActions.hideMenu(false);

        Utils.setFabColor(mNewNote, color);
        Utils.setFamColor(mNoteActions, color);
        // mutate comes before tinting so the tint does not change drawable state shared with other
        // users of this resource, and wrap lets setTint work on older API levels.
        mShareIcon = android.support.v4.graphics.drawable.DrawableCompat.wrap(mShareIcon.mutate());
        android.support.v4.graphics.drawable.DrawableCompat.setTint(mShareIcon, color);
        mShareNote.setImageDrawable(mShareIcon);
        mDeleteIcon = android.support.v4.graphics.drawable.DrawableCompat.wrap(mDeleteIcon.mutate());
        android.support.v4.graphics.drawable.DrawableCompat.setTint(mDeleteIcon, color);
        mDeleteNote.setImageDrawable(mDeleteIcon);

        // Only onChanged is handled, so range notifications leave the visibility as it was. A full
        // change with 0 items shows the empty view; with 3 items it hides it.
        RecyclerView.AdapterDataObserver visibilityAdapterObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mEmptyView.setVisibility(mNotesAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        };
        mNotesAdapter.registerAdapterDataObserver(visibilityAdapterObserver);
        // Unregisters the observer through unregisterEmptyViewObserver. Without this, the long-lived
        // adapter would keep a reference to the empty view of a destroyed view.
        addSubscription(rx.subscriptions.Subscriptions.create(NotesObserverAction.create(this, visibilityAdapterObserver)));

        // The query stream comes from a searchable parent. Otherwise it is a single null, meaning
        // no query.
        rx.Observable searchObs;
        if (getParentFragment() instanceof SearchableFragment) {
            searchObs = ((SearchableFragment) getParentFragment()).searchObs;
        } else {
            searchObs = rx.Observable.just(null);
        }

        addSubscription(searchObs
                .map(EmptyStringCheckFunc.getInstance())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(NotesBooleanAction.create(this)));

        if (mRecyclerView.getAdapter() != mNotesAdapter) {
            mRecyclerView.setAdapter(mNotesAdapter);
        }
        mRecyclerView.addItemDecoration(new NoHeaderDividerItemDecoration(getResources().getDrawable(R.drawable.divider_guide_list), 1));

        // pull-to-refresh stays off until a profile is available, and in an app that is not social
        mSwipeRefreshLayout.setEnabled(false);
        addSubscription(profileDataset.getUpdates()
                .filter(RxUtils.notNull)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(NotesProfileAction.create(this)));

        // The refresh listener is attached only for social apps. Otherwise pull-to-refresh has no
        // listener and stays off.
        if (appMetadataHelper.isSocial()) {
            mSwipeRefreshLayout.setOnRefreshListener(NotesRefreshListener.create(this));
            mSwipeRefreshLayout.setColorSchemeResources(
                    R.color.appearance_light_blue,
                    R.color.appearance_green,
                    R.color.appearance_yellow,
                    R.color.appearance_red
            );
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }

        // Each refresh request becomes a sync. switchMap drops a running sync's results when a
        // newer request arrives, and results are delivered on the main thread.
        addSubscription(updates
                .switchMap(NotesVoidFunc.create(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(NotesDataAction.create(this)));

        // A new inner stream is built for every emission of the briefcase observable.
        rx.Observable listObservable = briefcaseHelper.getBriefcaseObservable()
                .flatMap(NotesListFunc.create(this));

        // The selected feature group comes from a favorites parent. Otherwise it is one fixed
        // group built by FeatureBriefcaseGroup.all.
        rx.Observable featureBriefcaseGroup;
        if (getParentFragment() instanceof FavoritesHost) {
            featureBriefcaseGroup = ((FavoritesHost) getParentFragment()).getFeatureBriefcaseGroup();
        } else {
            featureBriefcaseGroup = rx.Observable.just(FeatureBriefcaseGroup.all(getContext(), 0));
        }

        // notes grouped by feature item, filtered by the search query and paired with the selected group
        addSubscription(listObservable
                .switchMap(NotesTagCombineFunc.create(this, featureBriefcaseGroup))
                .switchMap(NotesListFunction.create(searchObs))
                .withLatestFrom(featureBriefcaseGroup, ListGroupPairFunction.getInstance())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnEach(NotesResultAction.create(this))
                .subscribe(NotesPairAction.create(this)));
    }

    /*package*/ rx.Observable sortedListedNotes(List briefcases) {
        // Keeps only NoteBriefcase entries, filters them, and emits exactly one sorted list. An
        // empty input gives an empty list.
        return rx.Observable.from(briefcases)
                .ofType(NoteBriefcase.class)
                .filter(NoteBriefcaseFunc.create(this))
                .toSortedList(NoteBriefcaseComparator.getInstance());
    }

    /*package*/ void unregisterEmptyViewObserver(RecyclerView.AdapterDataObserver visibilityAdapterObserver) {
        mNotesAdapter.unregisterAdapterDataObserver(visibilityAdapterObserver);
    }

    /*package*/ void updateEmptyState(Boolean searchEmpty) {
        // true selects the no-notes state with the create-first-note view shown; false selects the
        // no-search-result state with that view hidden.
        if (searchEmpty) {
            mFirstNote.setVisibility(View.VISIBLE);
            mEmptyText.setText(R.string.no_notes);
            mEmptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_notes_empty, 0, 0);
        } else {
            mFirstNote.setVisibility(View.GONE);
            mEmptyText.setText(R.string.no_search_result);
            mEmptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_search_empty, 0, 0);
        }
    }

    /*package*/ void onProfileLoaded(Profile profile) {
        // Pull-to-refresh turns on only for social apps, because only they get a refresh listener
        // in onViewCreated.
        mSwipeRefreshLayout.setEnabled(appMetadataHelper.isSocial());
    }

    /*package*/ void requestSync() {
        // The pushed value is ignored; syncBriefcases never reads its argument.
        updates.onNext(null);
    }

    /*package*/ rx.Observable syncBriefcases(Void refreshRequest) {
        // materialize turns completion and errors into notifications, so a failed sync does not
        // terminate the updates chain and a later refresh still works.
        return this.briefcaseHelper
                .sync()
                .materialize();
    }

    /*package*/ void onSyncResult(rx.Notification notification) {
        // The spinner stops on every notification, including completion. Only errors are reported
        // to the user.
        mSwipeRefreshLayout.setRefreshing(false);
        if (notification.isOnNext()) {
            timber.log.Timber.d("breifcases synced");
        } else if (notification.isOnError()) {
            Utils.userError(getActivity(),
                    notification.getThrowable(),
                    getString(R.string.can_not_update_favorites),
                    "Briefcases sync error");
        }
    }

    /*package*/ rx.Observable notesByFeature(rx.Observable featureBriefcaseGroup, List briefcases) {
        // Features that have items are combined with the selected group. switchMap discards work
        // for an outdated feature list before the briefcases are matched against the new one.
        rx.Observable featureListObservable = Utils.getFeaturesWithItems(houstonProvider, reactiveDataFacade, getContext())
                .switchMap(ObservableCombineFunc.create(featureBriefcaseGroup));

        timber.log.Timber.d("Notes received");

        return featureListObservable
                .switchMap(NotesListCombineFunc.create(this, briefcases));
    }

    // newest notes first
    /*package*/ static Integer compareNewestFirst(NoteBriefcase briefcase1, NoteBriefcase briefcase2) {
        // The reversed arguments sort timestamps in descending order: a note at 200 comes before
        // one at 100.
        return Long.compare(briefcase2.timestamp, briefcase1.timestamp);
    }

    /*package*/ Boolean isListedNote(NoteBriefcase noteBriefcase) {
        // A note is listed only if it is the stage's event's, not hidden, matches taggableId when
        // one is set, and has a tag. Untagged notes never appear here.
        return briefcaseEventId.equals(noteBriefcase.getEvent()) && !noteBriefcase.isBriefcaseHidden()
                && (taggableId == null || taggableId.equals(noteBriefcase.getItemId()))
                && noteBriefcase.attrs.tag != null;
    }

    /*package*/ rx.Observable notesOfFeatures(List briefcases, rx.Observable features) {
        // Each feature's result stream is merged, and toList emits them together as one list once
        // the features stream completes.
        rx.Observable listObservable = features
                .flatMap(TaggableItemsFunc.create(this, briefcases));
        timber.log.Timber.d("Notes mapped to attached feature's object");
        return listObservable
                .toList();
    }

    /*package*/ rx.Observable notesOfFeature(List notes, HasTaggableItems taggableFeature) {
        rx.Observable featureItemsObservable;
        Feature feature = (Feature) taggableFeature;
        // A feature counts as personalized only when it is a ScheduleFeature and its flag reads
        // true, with false passed to Utils.nullSafe as the fallback.
        boolean isPersonalized = feature instanceof ScheduleFeature
                && ((Boolean) Utils.nullSafe(FeatureCallable.create(feature), false));

        if (!isPersonalized) {
            featureItemsObservable = getFeatureItems(taggableFeature);
        } else {
            // Only the first personal-schedules value is used, so later updates do not re-run this
            // feature's lookup.
            featureItemsObservable = personalSchedulesDataset.getUpdates()
                    .first()
                    .flatMap(PersonalSchedulesFunc.create(this, feature, taggableFeature));
        }
        return featureItemsObservable
                .flatMap(TagSetFunc.create(notes))
                .map(FeatureListFunc.create(feature));
    }

    /*package*/ static rx.Observable featuresOfGroup(final rx.Observable featureBriefcaseGroup, final rx.Observable features) {
        // distinctUntilChanged stops an equal group emitted twice in a row from rebuilding the
        // feature stream.
        return featureBriefcaseGroup.distinctUntilChanged()
                .map(FeatureGroupFunc.create(features));
    }

    /*package*/ static rx.Observable featuresInGroup(rx.Observable features, final FeatureBriefcaseGroup filterGroup) {
        // Only features that can carry tags pass, and of those only the ones in filterGroup.
        return features
                .ofType(HasTaggableItems.class)
                .filter(GroupTaggableFunc.create(filterGroup));
    }

    /*package*/ static Boolean isInGroup(FeatureBriefcaseGroup filterGroup, HasTaggableItems taggableFeature) {
        Feature feature = (Feature) taggableFeature;
        // The id "all" matches every feature. Otherwise the ids must be equal: group "12" keeps
        // only feature "12".
        return "all".equals(filterGroup.featureId) || feature.id.equals(filterGroup.featureId);
    }

    /*package*/ static rx.Observable notesOnItems(List notes, Set itemIds) {
        // Emits one list holding the notes whose item id is in itemIds; the list is empty when
        // none match.
        return rx.Observable.from(notes)
                .filter(NoteSetFilterFunc.create(itemIds))
                .toList();
    }

    /*package*/ static Set intersectIds(List ids, Set featureItemIds) {
        // Keeps the ids from the list that are also in the set, losing order and merging
        // duplicates: [a, b, a] with {a, c} gives {a}.
        Set res = new HashSet(ids.size());
        for (Object id : ids) {
            if (featureItemIds.contains(id)) {
                res.add(id);
            }
        }
        return res;
    }

    /*package*/ static rx.Observable filterFeatureNotes(String searchQuery, Pair featureNotes) {
        final String featureName = (String) featureNotes.first;
        // Filters one feature's notes by the query and emits exactly one result keeping the
        // feature name, even when no note matches.
        return rx.Observable.from((Iterable) featureNotes.second)
                .filter(NoteBriefcaseMatchFunc.create(searchQuery))
                .toList()
                .map(StringListFunc.create(featureName));
    }

    /*package*/ static Pair pairWithFeatureName(Feature feature, List items) {
        return Pair.create(feature.name, items);
    }

    /*package*/ static Boolean matchesQuery(String searchQuery, NoteBriefcase briefcase) {
        // A note matches when Utils.match accepts its tagged object, or when its text contains the
        // trimmed query ignoring case. For example, the query " Lunch " matches the text "lunch
        // menu".
        return Utils.match(searchQuery, (briefcase.attrs.tag.object))
                || briefcase.attrs.text.toLowerCase().contains(searchQuery.trim().toLowerCase());
    }

    /*package*/ static Pair pairWithName(String featureName, List notes) {
        return Pair.create(featureName, notes);
    }

    /*package*/ static Boolean isPersonalized(Feature feature) {
        // Valid only for a ScheduleFeature. The instanceof check in notesOfFeature runs first.
        return ((ScheduleFeature) feature).settings.isPersonalized;
    }

    /*package*/ rx.Observable personalFeatureItems(Feature feature, HasTaggableItems items, PersonalSchedulesResponse personalSchedulesResponse) {
        List<String> personalizedFeatureItems;
        // Without a response the personalized list is empty.
        if (personalSchedulesResponse != null) {
            personalizedFeatureItems = Utils.emptyIfNull(personalSchedulesResponse.get(feature.id));
        } else {
            personalizedFeatureItems = Collections.emptyList();
        }
        // Each emitted item id set is mapped together with the personalized ids through
        // TagSetCombineFunc.
        return getFeatureItems(items)
                .map(TagSetCombineFunc.create(personalizedFeatureItems));
    }

    /*package*/ static Boolean isNoteOnItems(Set itemIds, NoteBriefcase briefcase) {
        return itemIds.contains(briefcase.getItemId());
    }

    /*package*/ static rx.Observable searchNotes(rx.Observable searchObs, List featureNotesList) {
        return searchObs
                .flatMap(TagListContainsFunc.create(featureNotesList));
    }

    /*package*/ static rx.Observable filterNotesByQuery(List featureNotesList, String searchQuery) {
        // Each feature-notes pair is filtered by the query, then the pairs are filtered and
        // gathered into a single list.
        return rx.Observable.from(featureNotesList)
                .flatMap(PairQueryMatchFunc.create(searchQuery))
                .filter(NotesPairSelectFunc.getInstance())
                .toList();
    }

    /*package*/ static Boolean hasNotes(Pair featureNotes) {
        // A feature left with no notes fails this test.
        return !((List) featureNotes.second).isEmpty();
    }

    /*package*/ void showContent(rx.Notification notification) {
        // The notification's content is unused; any notification ends the progress state.
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    /*package*/ void showNotes(Pair result) {
        // Every new result leaves selection mode and clears the selection, because positions in
        // the old list no longer apply.
        toggleMode(true);

        // For the all group the adapter gets grouped data keyed by feature name, in result order.
        // The count is the sum over the groups, so groups of 2 and 3 notes give 5.
        if ("all".equals(((FeatureBriefcaseGroup) result.second).featureId)) {
            SortedData userTagNotes = new SortedData<>();
            userTagNotes.data = new HashMap<>();
            userTagNotes.groups = new ArrayList<>();

            int notesCount = 0;

            for (Pair<String, List<NoteBriefcase>> pair : (List<Pair<String, List<NoteBriefcase>>>) result.first) {
                userTagNotes.groups.add(pair.first);
                userTagNotes.data.put(pair.first, pair.second);
                notesCount += pair.second.size();
            }
            mNotesAdapter.setItems(userTagNotes);
            countSubject.onNext(notesCount);
        } else {
            // For a single group only the first pair's notes are shown as a flat list. An empty
            // result shows nothing and a count of 0.
            if (((List<Pair<String, List<NoteBriefcase>>>) result.first).isEmpty()) {
                mNotesAdapter.setItems(Collections.emptyList());
                countSubject.onNext(0);
            } else {
                List<NoteBriefcase> items = ((List<Pair<String, List<NoteBriefcase>>>) result.first).get(0).second;
                mNotesAdapter.setItems(items);
                countSubject.onNext(items.size());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Completes the count stream so its subscribers finish along with the fragment.
        countSubject.onCompleted();
    }

    private rx.Observable<Set<String>> getFeatureItems(HasTaggableItems items) {
        // Maps each taggable item to its id and gathers the ids into a set through
        // OperatorToObservableSet. A null item list is treated as empty.
        return rx.Observable.from(Utils.emptyIfNull(items.getTaggableItems()))
                .map(TaggableIdFunc.getInstance())
                .lift(OperatorToObservableSet.instance());
    }

    /*package*/ void onNoteItemClick(int position) {
        // Outside selection mode a click opens the note at that adapter position; inside it, the
        // click toggles that note's selection.
        if (!mActionMode) {
            getBaseActivity().switchContent(new ViewNoteFragmentBuilder(mNotesAdapter.getItem(position).id).build());
        } else {
            onListItemSelect(position);
        }
    }

    /*package*/ void onNoteItemLongClick(int position) {
        onListItemSelect(position);
    }

    // enters selection mode when notes are selected, leaves it on reset or when nothing is selected
    private void toggleMode(boolean reset) {
        // For example, a first long click selects 1 note, which enters the mode, hides the
        // new-note button and shows the menu. Unselecting that note drops the count to 0 and
        // leaves the mode. reset forces leaving and clears the selection even while notes are
        // selected.
        boolean hasMarked = mNotesAdapter.getSelectedCount() > 0;

        if (hasMarked && !mActionMode) {
            mActionMode = true;
            mNewNote.hide(false);
            mNoteActions.showMenu(true);
        } else if (reset || (!hasMarked && mActionMode)) {
            mActionMode = false;
            mNewNote.show(true);
            mNoteActions.hideMenu(false);
            mNotesAdapter.removeSelection();
        }
    }

    private void onListItemSelect(int position) {
        mNotesAdapter.toggleSelection(position);
        toggleMode(false);
    }

    @Override
    public boolean onBackPressed() {
        boolean intercepted = false;
        // Back first leaves selection mode and is consumed; otherwise it passes on.
        if (mActionMode) {
            toggleMode(true);
            intercepted = true;
        }
        return intercepted;
    }

    @OnClick(R.id.new_note)
    public void onNewNoteClick() {
        getBaseActivity().switchContent(NewNoteFragment.newInstanceCreateNote(taggableId));
    }

    @OnClick(R.id.note_share)
    protected void shareNotes() {
        final List briefcaseList = mNotesAdapter.getItems();
        SparseBooleanArray selectedIds = mNotesAdapter.getSelectedIds();
        List<NoteBriefcase> filteredList = new ArrayList<>();
        // Selection is keyed by adapter position, so position i of the selection array picks item
        // i of getItems.
        for (int i = 0; i < briefcaseList.size(); i++) {
            if (selectedIds.get(i)) {
                filteredList.add((NoteBriefcase) briefcaseList.get(i));
            }
        }
        IntentUtils.shareWith(getBaseActivity(), Utils.buildNotesShareText(getActivity(), filteredList));
    }

    @OnClick(R.id.note_delete)
    protected void deleteNotes() {
        // Confirmation is asked for only when something is selected; otherwise the click does
        // nothing.
        if (mNotesAdapter.getSelectedCount() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.confirm_deletion);
            builder.setMessage(R.string.delete_notes_alert);
            builder.setNegativeButton(android.R.string.cancel, NotesCancelClickListener.create(this));
            builder.setPositiveButton(R.string.delete, NotesDeleteClickListener.create(this));
            builder.show();
        }
    }

    // notes are hidden locally rather than removed
    /*package*/ void hideSelectedNotes(DialogInterface dialog, int which) {
        final List briefcaseList = mNotesAdapter.getItems();
        SparseBooleanArray selectedIds = mNotesAdapter.getSelectedIds();
        for (int i = 0; i < briefcaseList.size(); i++) {
            if (selectedIds.get(i)) {
                NoteBriefcase briefcase = (NoteBriefcase) briefcaseList.get(i);
                // Each selected note is marked hidden and saved locally, and isListedNote drops
                // hidden notes from later lists.
                briefcase.hidden.status = true;
                briefcaseHelper.saveLocal(briefcase);
            }
        }
        // Leaves selection mode and clears the selection once every selected note is saved.
        toggleMode(true);
    }

    /*package*/ void keepSelection(DialogInterface dialog, int which) {
        // With notes still selected, toggleMode(false) leaves both the mode and the selection
        // unchanged.
        toggleMode(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notes;
    }

    @Override
    public String getTitle(Context ctx) {
        return ctx.getString(R.string.notes);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public rx.Observable<Integer> getCountsObservable() {
        // Read-only view of the count. BehaviorSubject gives new subscribers the latest value,
        // which is 0 before any result.
        return countSubject.asObservable();
    }
}
