/*
 * Lets the user pick an object to tag a note with, by typing a query and choosing from matching
 * suggestions. Each text change starts a fresh search over the first attendee snapshot and the
 * features of the current app config. Each source yields a titled section adapter, and the
 * sections are merged into one list with headers. A null or empty query shows a hint instead of
 * results. Any clicked row, whatever its type, becomes an ObjectTag for the injected event id, is
 * handed to the target fragment, and closes this fragment. The injected fields must be filled
 * through injectMembers before a search runs.
 */
package com.brivivel.android.app.fragments.note;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.AdapterAdapter;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.adapters.base.AbstractCustomViewAdapter;
import com.brivivel.android.app.adapters.guide.ExhibitorsAdapter;
import com.brivivel.android.app.adapters.guide.PlacesAdapter;
import com.brivivel.android.app.adapters.guide.SpeakersAdapter;
import com.brivivel.android.app.adapters.guide.SponsorsAdapter;
import com.brivivel.android.app.adapters.guide.schedule.PersonalScheduleAdapter;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.notes.ObjectTag;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.app2014apailstateconference.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class AddTagFragment extends BaseAppFragment implements AppStageInjectable {
    /**
     * The four views are package-private because AddTagFragment$$ViewBinder, in the same package,
     * assigns them directly.
     */
    @BindView(R.id.edit_tag)
    EditText mTagView;
    @BindView(R.id.suggestions_list)
    ListView mListView;
    @BindView(R.id.empty)
    View mEmptyView;
    @BindView(R.id.empty_text)
    TextView mEmptyTextView;

    /**
     * Identifies the event that each tag built in handleObjectClick belongs to.
     */
    @Inject
    @BriefcaseEventId
    String briefcaseEventId;

    /**
     * Used only by the session adapter built in personalScheduleAdapter.
     */
    @Inject
    SessionReminderController sessionReminderController;

    /**
     * Passed to every speaker, sponsor, exhibitor, place and attendee adapter built here.
     */
    @Inject
    BookmarkController bookmarkController;

    /**
     * Read with a blocking call in scheduleItems when a schedule is personalized.
     */
    @Inject
    PersonalSchedulesDataset personalSchedulesDataset;

    /**
     * Source of the attendee list that search filters.
     */
    @Inject
    ReactiveDataFacade dataFacade;

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.add_tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_note_tag;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Utils.requestFocusAndKeyboard(mTagView);

        // ListView shows mEmptyView whenever its adapter is null or has no rows, so the text set
        // in showSuggestions is what the user sees in those cases.
        mListView.setEmptyView(mEmptyView);

        // A null is emitted ahead of the text changes, and searchSuggestions maps a null or empty
        // query to a null pair, which showSuggestions turns into the start-typing hint. switchMap
        // drops the search for the previous text as soon as new text arrives, so stale results
        // never replace newer ones. Results are moved to the main thread because part of the
        // search runs on the computation scheduler, while showSuggestions touches views.
        addSubscription(
                Observable.just(null)
                    .mergeWith(
                            com.jakewharton.rxbinding.widget.RxTextView.textChanges(mTagView)
                                .map(CharSequenceToStringFunction.getInstance())
                    )
                    .switchMap(SearchSuggestionsFunction.create(this))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(ShowSuggestionsAction.create(this) , SearchErrorAction.create(this))
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The search runs on the lower-cased text, but the pair keeps the original text for the
     * no-results message. For example, typing "Smith" searches "smith" and would report "Smith".
     */
    final Observable searchSuggestions(String query) {
        return TextUtils.isEmpty(query)
                ? Observable.just(null)
                : search(query.toLowerCase())
                .map(QueryPairFunction.create(query));
    }

    /**
     * The adapter goes first and the query second, which is the order showSuggestions reads.
     */
    static Pair queryPair(String query, com.commonsware.cwac.merge.MergeAdapter adapter) {
        return Pair.create(adapter, query);
    }

    /**
     * A null pair clears the list so the hint shows. An adapter with zero rows keeps the list
     * empty, so the empty view shows the no-results text formatted with the query. Any other
     * adapter replaces the previous results and hides the empty view.
     */
    final void showSuggestions(Pair<ListAdapter, String> adapterPair) {
        if (adapterPair == null) {
            mEmptyTextView.setText(R.string.start_typing_to_see_suggestions);
            mListView.setAdapter(null);
        } else {
            final String searchQuery = adapterPair.second;
            final ListAdapter adapter = adapterPair.first;
            if (adapter.getCount() == 0) {
                mEmptyTextView.setText(getString(R.string.no_results_found_for_s, searchQuery));
            }

            mListView.setAdapter(adapter);
        }
    }

    @SuppressWarnings("unused")
    final void showSearchError(java.lang.Throwable error) {
        Utils.userError(
                getActivity(),
                error,
                getString(R.string.error),
                "Fail"
        );
    }

    // Combines the attendee suggestions with the suggestions from the app config features.
    public Observable<com.commonsware.cwac.merge.MergeAdapter> search(String query) {
        // Two independent branches each emit section pairs made of a title and an adapter. Both
        // take only the first value of their source, so each branch completes and the final toList
        // can emit.
        timber.log.Timber.d("search: " + query);
        final BaseAppActivity baseAppActivity = getBaseActivity();
        // The config branch takes the current config, continues on the computation scheduler, and
        // expands it into one pair per matching feature.
        final Observable<Pair<String, AbstractCustomViewAdapter>> adaptersObservable =
                getBaseActivity().getHoustonProvider()
                    .getApplicationConfig()
                    .first()
                    .observeOn(rx.schedulers.Schedulers.computation())
                    .flatMap(ConfigFeaturesFunction.create(this, baseAppActivity, query));

        // The attendee branch flattens the first attendee snapshot, keeps the matches, and
        // collects them with toList. It therefore always emits exactly one People pair, even when
        // nothing matches; buildAdapterList later skips such an empty section.
        final Observable<Pair<String, AbstractCustomViewAdapter>> attendeeAdaptersObservable =
                dataFacade.getAttendeeAllUpdates()
                    .first()
                    .flatMapIterable(rx.internal.util.UtilityFunctions.identity())
                    .filter(AttendeeSearchFunction.create(query))
                    .toList()
                    .map(AddTagSearchResultFunction.create(this));

        final LayoutInflater layoutInflater = LayoutInflater.from(getBaseActivity());

        // merge orders the sections by when they arrive, not by argument order. toList waits for
        // both branches to finish before one MergeAdapter is built from every section.
        return Observable.merge(
                attendeeAdaptersObservable,
                adaptersObservable
        ).toList()
                .map(AddTagAdaptersFunction.create(this, layoutInflater));
    }

    /**
     * Copies the feature list, or starts from an empty one when it is null, so sorting leaves the
     * config untouched. The copy is then sorted by the fixed type order, so people come before
     * schedule, schedule before speakers, and so on, while unknown types come last. Only features
     * that have items are turned into section pairs, and null results are dropped.
     */
    final Observable buildFeatureObservable(Context context, String query, AppStageConfig appStageConfig) {
        final ArrayList<Feature> sortedFeatures;

        if (appStageConfig.data.features != null) {
            sortedFeatures = new ArrayList<>(appStageConfig.data.features);
        } else {
            sortedFeatures = new ArrayList<>();
        }

        Collections.sort(sortedFeatures, Utils.compareBy(FeatureOrderFunction.create(
                Arrays.asList(
                        "feature-people",
                        "feature-schedule",
                        "feature-speakers",
                        "feature-sponsors",
                        "feature-staff",
                        "feature-companies",
                        "feature-exhibitors",
                        "feature-about",
                        "feature-maps",
                        "feature-news"
                )
        )));

        final Observable<Feature> featuresObservable =
                Observable.from(sortedFeatures)
                    .filter(HasItemsFilter.getInstance());

        return featuresObservable
                .flatMap(FeatureAdaptersFunction.create(this, context, query))
                .filter(RxUtils.notNull);
    }

    /**
     * Ranks a feature by where its type appears in typeOrder. For example, "feature-people" ranks
     * 0 and "feature-maps" ranks 8, while a type not in the list gets Integer.MAX_VALUE.
     * Collections.sort is stable, so unknown types keep their original relative order at the end.
     */
    static Integer featureOrder(List typeOrder, Feature feature) {
        final int index = typeOrder.indexOf(feature.type);
        return index == -1 ? Integer.MAX_VALUE : index;
    }

    static Boolean hasItems(Feature feature) {
        return feature instanceof HasItems;
    }

    /**
     * Picks the item source and the adapter builder for each supported feature type. The feature
     * itself serves as both title source and item source, except for schedules, whose items come
     * from a provider that may narrow them to reserved sessions. Unsupported types return an empty
     * Observable and add no section.
     */
    final Observable<Pair<String, AbstractCustomViewAdapter>> adaptersForFeature(Context context,
                                                                                 String searchQuery,
                                                                                 Feature feature) {
        final Observable<Pair<String, AbstractCustomViewAdapter>> adaptersObservable;

        if (feature instanceof SpeakersFeature) {
            final SpeakersFeature f = ((SpeakersFeature) feature);
            adaptersObservable = getAdaptersForFeature(
                    f,
                    f,
                    SpeakersAdapterFunction.create(this, context),
                    searchQuery
            );
        } else if (feature instanceof SponsorsFeature) {
            final SponsorsFeature f = ((SponsorsFeature) feature);
            adaptersObservable = getAdaptersForFeature(
                    f,
                    f,
                    SponsorsAdapterFunction.create(this, context),
                    searchQuery
            );
        } else if (feature instanceof ExhibitorsFeature) {
            final ExhibitorsFeature f = ((ExhibitorsFeature) feature);
            adaptersObservable = getAdaptersForFeature(
                    f,
                    f,
                    ExhibitorsAdapterFunction.create(this, context),
                    searchQuery
            );
        } else if (feature instanceof MapFeature) {
            final MapFeature f = ((MapFeature) feature);
            adaptersObservable = getAdaptersForFeature(
                    f,
                    f,
                    PlacesAdapterFunction.create(this, context),
                    searchQuery
            );
        } else if (feature instanceof ScheduleFeature) {
            final ScheduleFeature scheduleFeature = (ScheduleFeature) feature;
            //noinspection ConstantConditions
            final boolean isPersonalized =
                    Utils.nullSafe(
                            IsPersonalizedFunction.create(scheduleFeature),
                            false
                    );

            // false is the fallback passed to Utils.nullSafe when the flag cannot be read.
            adaptersObservable = getAdaptersForFeature(
                    scheduleFeature,
                    ScheduleItemsProvider.create(this, scheduleFeature, isPersonalized),
                    PersonalScheduleAdapterFunction.create(this, context),
                    searchQuery
            );
        } else {
            adaptersObservable = Observable.empty();
        }

        return adaptersObservable;
    }

    /**
     * The bookmark icon is hidden because rows here only pick a tag. The adapter is wrapped in
     * AdapterAdapter so it can join the merged list as an AbstractCustomViewAdapter. The sponsor,
     * exhibitor and place builders below follow the same pattern.
     */
    final AbstractCustomViewAdapter speakersAdapter(Context context, List<Speaker> items) {
        SpeakersAdapter adapter =
                new SpeakersAdapter(context, bookmarkController, items);
        adapter.setShowBookmarkIcon(false);
        adapter.setOnItemClickListener(SpeakerClickAction.create(this));
        return new AdapterAdapter<>(context, adapter);
    }

    final void onSpeakerClick(Speaker item) {
        handleObjectClick(item);
    }

    final AbstractCustomViewAdapter sponsorsAdapter(Context context,
                                                    List<Sponsor> items) {
        SponsorsAdapter sponsorsAdapter =
                new SponsorsAdapter(context, bookmarkController, items);
        sponsorsAdapter.setShowBookmarkIcon(false);
        sponsorsAdapter.setOnItemClickListener(SponsorClickAction.create(this));
        return new AdapterAdapter<>(context, sponsorsAdapter);
    }

    final void onSponsorClick(Sponsor item) {
        handleObjectClick(item);
    }

    final AbstractCustomViewAdapter exhibitorsAdapter(Context context,
                                                      List<Exhibitor> items) {
        ExhibitorsAdapter exhibitorsAdapter =
                new ExhibitorsAdapter(context, bookmarkController, items);
        exhibitorsAdapter.setShowBookmarkIcon(false);
        exhibitorsAdapter.setOnItemClickListener(ExhibitorClickAction.create(this));
        return new AdapterAdapter<>(context, exhibitorsAdapter);
    }

    final void onExhibitorClick(Exhibitor item) {
        handleObjectClick(item);
    }

    final AbstractCustomViewAdapter placesAdapter(Context context,
                                                  List<Place> items) {
        PlacesAdapter placesAdapter =
                new PlacesAdapter(context, bookmarkController, items);
        placesAdapter.setShowBookmarkIcon(false);
        placesAdapter.setOnItemClickListener(PlaceClickAction.create(this));
        return new AdapterAdapter<>(context, placesAdapter);
    }

    final void onPlaceClick(Place item) {
        handleObjectClick(item);
    }

    static Boolean isPersonalized(ScheduleFeature scheduleFeature) {
        return scheduleFeature.settings.isPersonalized;
    }

    /**
     * For a personalized schedule, this blocks the calling thread until the first
     * personal-schedule update arrives. It then keeps only the sessions whose id is reserved, in
     * the original session order: sessions a, b and c with reserved ids c and a give a, c.
     * Otherwise it returns the bookmarkable list unchanged.
     */
    final List scheduleItems(ScheduleFeature scheduleFeature, boolean isPersonalized) {
        final List<Session> items = scheduleFeature.getBookmarkableItems();
        final List<Session> result;

        if (isPersonalized) {
            final List<String> reservedSessionIds =
                    (List<String>) personalSchedulesDataset.getUpdates()
                            .first()
                            .map(PersonalSessionIdsFunction.create(scheduleFeature))
                            .toBlocking()
                            .first();

            result = new ArrayList<>(items.size());

            for (Session session : items) {
                if (reservedSessionIds.contains(session.id)) {
                    result.add(session);
                }
            }
        } else {
            result = items;
        }

        return result;
    }

    /**
     * A null response, or no entry for this schedule's id, yields an empty list, so a personalized
     * schedule then contributes no sessions.
     */
    static List personalSessionIds(ScheduleFeature scheduleFeature, PersonalSchedulesResponse response) {
        return Utils.emptyIfNull(response != null ? response.get(scheduleFeature.id) : null);
    }

    /**
     * Headers are turned off because the merged list already adds a section header above these
     * rows. The items are set after the listener is attached.
     */
    final AbstractCustomViewAdapter personalScheduleAdapter(Context context, List<Session> items) {
        PersonalScheduleAdapter scheduleAdapter =
                new PersonalScheduleAdapter(context, sessionReminderController);
        scheduleAdapter.setShowHeaders(false);
        scheduleAdapter.setShowBookmarkIcon(false);
        scheduleAdapter.setSessionClickListener(SessionClickAction.create(this));
        scheduleAdapter.setItems(items);
        return new AdapterAdapter<>(context, scheduleAdapter);
    }

    final void onSessionClick(Session item, int position) {
        handleObjectClick(item);
    }

    static Boolean matchesAttendee(String query, Attendee attendee) {
        return Utils.match(query, attendee);
    }

    /**
     * Builds the People section. The wrapped attendee adapter is paired with the title from
     * R.string.people, matching the pair shape used for feature sections.
     */
    final Pair attendeeAdapterPair(List<Attendee> attendees) {
        final AttendeeAdapter adapter =
                new AttendeeAdapter(getBaseActivity(), bookmarkController, attendees);
        adapter.setShowBookmarkIcon(false);

        adapter.setOnItemClickListener(
                AddTagAttendeeAction.create(this)
        );

        final AdapterAdapter<Attendee> sectionAdapter = new AdapterAdapter<>(getActivity(), adapter);

        return Pair.create(
                getBaseActivity().getString(R.string.people),
                sectionAdapter
        );
    }

    final void onAttendeeClick(Attendee item) {
        handleObjectClick(item);
    }

    /**
     * Empty sections are skipped so no header appears without rows. For example, an empty People
     * section followed by three speakers gives one Speakers header plus three rows, four entries
     * in all. The header is inflated without a parent, so its ListView layout params are set
     * explicitly. Each section's click listener is replaced here, so every row click in the merged
     * list goes through the listener set on this line.
     */
    final com.commonsware.cwac.merge.MergeAdapter buildAdapterList(LayoutInflater layoutInflater,
                                         List<Pair<String, AbstractCustomViewAdapter>> adaptersList) {
        final com.commonsware.cwac.merge.MergeAdapter adapter = new com.commonsware.cwac.merge.MergeAdapter();

        for (Pair<String, AbstractCustomViewAdapter> pair : adaptersList) {
            if (pair.second.isEmpty()) {
                continue;
            }
            final View headerView = layoutInflater.inflate(R.layout.adapter_item_category_header, null, false);
            final TextView header = (TextView) headerView.findViewById(R.id.text_view);
            header.setText(pair.first);
            header.setLayoutParams(new ListView.LayoutParams(
                    ListView.LayoutParams.MATCH_PARENT,
                    ListView.LayoutParams.WRAP_CONTENT
            ));
            adapter.addView(headerView);
            pair.second.setOnItemClickListener(
                    AddTagItemSelectListener.create(this)
            );
            adapter.addAdapter(pair.second);
        }

        return adapter;
    }

    final void onItemClick(Object item) {
        handleObjectClick(item);
    }

    /**
     * A feature with a null item list produces no section at all. Otherwise the items are filtered
     * by the query, and toList always emits one list, possibly empty, which is turned into a
     * titled adapter pair.
     */
    private <I extends Taggable> Observable<Pair<String, AbstractCustomViewAdapter>> getAdaptersForFeature(
            Feature feature,
            HasItems<I> data,
            Func1<List<I>, AbstractCustomViewAdapter> adaptersFunction,
            String searchQuery) {

        final String title = feature.name;

        final List<I> items = data.getItems();
        if (items == null) {
            return Observable.empty();
        }

        return Observable.from(items)
                .filter(AddTagFeatureFilter.create(searchQuery))
                .toList()
                .map(AddTagAdaptersFunc.create(this, adaptersFunction, title));
    }

    /**
     * The query passed here is already lower-cased by searchSuggestions.
     */
    static Boolean matchesTaggable(String query, Taggable taggable) {
        return Utils.match(query, taggable);
    }

    /**
     * The unchecked cast relies on adaptersFunction returning an AbstractCustomViewAdapter. This
     * returns the pair in the title-then-adapter order that buildAdapterList reads.
     */
    final Pair adapterPair(Func1 adaptersFunction, String title, List<Taggable> items) {
        final AbstractCustomViewAdapter adapter =
                (AbstractCustomViewAdapter) adaptersFunction.call(items);

        adapter.setOnItemClickListener(
                AddTagItemClickListener.create(this)
        );

        return Pair.create(title, adapter);
    }

    final void onTaggableClick(Object item) {
        handleObjectClick(item);
    }

    /**
     * Every click path ends here, so each row type becomes an ObjectTag for briefcaseEventId in
     * the same way.
     */
    private void handleObjectClick(final Object item) {
        handleDoneClick(Utils.getItemAsTag(briefcaseEventId, item));
    }

    /**
     * The target fragment must be a NewNoteFragment; any other target fails the cast before
     * closeFragment runs. The tag is delivered first, and then this fragment closes.
     */
    private void handleDoneClick(ObjectTag tag) {
        ((NewNoteFragment) getTargetFragment()).handleAddTag(tag);
        closeFragment();
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

}
