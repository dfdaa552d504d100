/*
 * Turns one search query into a MergeAdapter of titled result sections: an attendee section first,
 * then one section per guide feature whose adapter has matches. search combines attendee and
 * hub-settings updates with adapters built from the first app config emitted, and combineResults
 * collects every title–adapter pair before handing the list, on the main thread, to
 * SectionedAdapterBuilder. buildSectionedAdapters lays out the sections and rebuilds the shared
 * index fields that ResultsSectionIndexer reads for sticky headers. Clicks, through the small
 * listener classes, end in handleObjectClick, which forwards a section title and the item to the
 * one registered listener.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.TextView;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.AdapterAdapter;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.adapters.base.AbstractCustomViewAdapter;
import com.brivivel.android.app.adapters.guide.AboutAdapter;
import com.brivivel.android.app.adapters.guide.ExhibitorsAdapter;
import com.brivivel.android.app.adapters.guide.PlacesAdapter;
import com.brivivel.android.app.adapters.guide.SpeakersAdapter;
import com.brivivel.android.app.adapters.guide.SponsorsAdapter;
import com.brivivel.android.app.adapters.guide.schedule.PersonalScheduleAdapter;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.GroupedFeature;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.GroupedItem;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.app2014apailstateconference.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class SearchEngine {

    /**
     * Rank of each feature type in the results: featureOrderIndex returns its position here, e.g.
     * "feature-schedule" gives 1, and a type not listed ranks after all of them.
     */
    private static final List<String> featureOrder = Arrays.asList(
            "feature-people",
            "feature-schedule",
            "feature-speakers",
            "feature-sponsors",
            "feature-staff",
            "feature-companies",
            "feature-exhibitors",
            "feature-about",
            "feature-maps",
            "feature-news");


    /**
     * The single receiver of clicks; while it is null, handleObjectClick drops every click, and
     * setting it again replaces the previous one.
     */
    private SearchEngine$OnSearchableObjectClickListener mOnSearchableObjectClickListener;

    private BaseAppActivity mBaseActivity;
    private BookmarkController mBookmarkController;
    private SessionReminderController mSessionReminderController;
    private ReactiveDataFacade mReactiveDataFacade;
    private HubSettingsReactiveDataset mHubSettingsReactiveDataset;

    /**
     * The section index ResultsSectionIndexer reads. All three are null until the
     * first addSection, and again after clearSections.
     */
    ArrayList<String> sections;
    List<Integer> sectionPositions;
    ArrayList<Integer> itemSections;

    /**
     * Created once per engine and reading the three index fields on each call, so one reference
     * can be kept across searches and always shows the latest built result.
     */
    private StickyHeaderSectionIndexer mStickyHeaderAdapter = new ResultsSectionIndexer(this);

    public SearchEngine(BaseAppActivity baseAppActivity,
                        ReactiveDataFacade reactiveDataFacade,
                        BookmarkController bookmarkController,
                        SessionReminderController sessionReminderController,
                        HubSettingsReactiveDataset hubSettingsReactiveDataset
    ) {
        mBaseActivity = baseAppActivity;
        mReactiveDataFacade = reactiveDataFacade;
        mBookmarkController = bookmarkController;
        mHubSettingsReactiveDataset = hubSettingsReactiveDataset;
        mSessionReminderController = sessionReminderController;
    }

    public void setOnSearchableObjectClickListener(SearchEngine$OnSearchableObjectClickListener listener) {
        mOnSearchableObjectClickListener = listener;
    }

    private BaseAppActivity getBaseActivity() {
        return mBaseActivity;
    }

    public Observable<com.commonsware.cwac.merge.MergeAdapter> search(String query) {
        timber.log.Timber.d("search: " + query);
        // The activity serves as the Context for every feature adapter built in this search.
        BaseAppActivity context = getBaseActivity();

        // first() uses only the first config emission, so later config updates don't change this
        // search; feature matching then runs on the computation scheduler.
        Observable featuresAdapters = getBaseActivity()
                .getHoustonProvider()
                .getApplicationConfig()
                .first()
                .observeOn(rx.schedulers.Schedulers.computation())
                .flatMap(StageConfigFeatureMapper.create(this, context, query));

        // combineLatest waits for both inputs: the empty startWith lets results appear before
        // attendees load, while the notNull filter holds everything back until hub settings exist.
        // Each later attendee or settings update reruns the chain, and switchMap abandons the
        // combination still running for the older update, so only the newest result reaches the
        // caller.
        return Observable.combineLatest(
                        mReactiveDataFacade.getAttendeeAllUpdates().startWith(Collections.<Attendee>emptyList()),
                        mHubSettingsReactiveDataset.getUpdates().filter(RxUtils.notNull),
                        AttendeesSettingsPairFactory.create())
                .flatMap(AttendeeFilterMapper.create(query))
                .map(AttendeeAdapterMapper.create(this))
                .switchMap(SearchResultsCombiner.create(this, featuresAdapters));
    }

    final Observable getStageFeatureAdapters(Context context, String query, AppStageConfig config) {
        // Copies into a new list so sorting leaves the config's own list untouched; a null
        // features field yields an empty stream.
        List<Feature> features = new ArrayList<Feature>();

        if (config.data.features != null) {
            features.addAll(config.data.features);
        }

        // Collections.sort is stable, so features the comparator ranks equal keep their config
        // order.
        Collections.sort(features, SearchEngine.featureComparator);

        return Observable.from(features)
                .filter(HasItemsFeatureFilter.create())
                .flatMap(FeatureAdaptersMapper.create(this, context, query))
                .filter(RxUtils.notNull);
    }

    /**
     * Only speaker, sponsor, exhibitor, about, map and non-personalized schedule features produce
     * a section. Every other type, and a personalized schedule, take the same Observable.empty() path.
     */
    final Observable getFeatureAdapters(Context context, String query, Feature feature) {
        Observable groupedAdapters;

        if (feature instanceof SpeakersFeature) {
            SpeakersFeature speakersFeature = (SpeakersFeature) feature;
            groupedAdapters = getAdaptersForFeature(
                    speakersFeature,
                    speakersFeature,
                    SpeakersAdapterMapper.create(this, context, speakersFeature),
                    query);

        } else if (feature instanceof SponsorsFeature) {
            SponsorsFeature sponsorsFeature = (SponsorsFeature) feature;
            groupedAdapters = getAdaptersForFeature(
                    sponsorsFeature,
                    sponsorsFeature,
                    SponsorsAdapterMapper.create(this, context, sponsorsFeature),
                    query);

        } else if (feature instanceof ExhibitorsFeature) {
            ExhibitorsFeature exhibitorsFeature = (ExhibitorsFeature) feature;
            groupedAdapters = getAdaptersForFeature(
                    exhibitorsFeature,
                    exhibitorsFeature,
                    ExhibitorsAdapterMapper.create(this, context, exhibitorsFeature),
                    query);

        } else if (feature instanceof AboutFeature) {
            AboutFeature aboutFeature = (AboutFeature) feature;
            groupedAdapters = getAdaptersForFeature(
                    aboutFeature,
                    aboutFeature,
                    AboutAdapterMapper.create(this, context, aboutFeature),
                    query);

        } else if (feature instanceof MapFeature) {
            MapFeature mapFeature = (MapFeature) feature;
            groupedAdapters = getAdaptersForFeature(
                    mapFeature,
                    mapFeature,
                    PlacesAdapterMapper.create(this, context, mapFeature),
                    query);

        } else if (feature instanceof ScheduleFeature) {
            ScheduleFeature scheduleFeature = (ScheduleFeature) feature;

            // The supplier defers reading settings.isPersonalized to Utils.nullSafe, which also
            // gets false as its second argument; the Boolean it returns is unboxed to pick the
            // branch.
            boolean isPersonalized = (Boolean) Utils.nullSafe(
                    PersonalizedScheduleSupplier.create(scheduleFeature),
                    false);

            if (isPersonalized) {
                groupedAdapters = Observable.empty();
            } else {
                // Searches feature.getBookmarkableItems() instead of the feature itself and shows
                // matches in a PersonalScheduleAdapter, whose session clicks arrive through
                // SessionClickForwarder.
                groupedAdapters = getAdaptersForFeature(
                        scheduleFeature,
                        BookmarkableItemsSource.create(scheduleFeature),
                        ScheduleAdapterMapper.create(this, context, scheduleFeature),
                        query);
            }

        } else {
            groupedAdapters = Observable.empty();
        }
        //does not filter attendees
        return groupedAdapters;
    }

    /**
     * Static, so all engines share it; its sort keys come from FeatureOrderIndexer through
     * Utils.compareBy.
     */
    private static Comparator<Feature> featureComparator = Utils.compareBy(FeatureOrderIndexer.create());

    static Integer featureOrderIndex(Feature feature) {
        // indexOf gives -1 for a type not in featureOrder, null included, which maps to
        // Integer.MAX_VALUE so it sorts last; e.g. "feature-maps" gives 8.
        int index = featureOrder.indexOf(feature.type);
        return index == -1 ? Integer.MAX_VALUE : index;
    }

    final AbstractCustomViewAdapter createSpeakersAdapter(
            Context context,
            SpeakersFeature speakersFeature,
            List<Speaker> speakers) {

        // Each feature section follows this pattern: the typed adapter gets a listener that
        // reports clicks under the feature's name, then AdapterAdapter wraps it so every section
        // has the AbstractCustomViewAdapter type that getAdaptersForFeature returns. Sponsors,
        // exhibitors, about sections and places repeat it below.
        SpeakersAdapter speakersAdapter = new SpeakersAdapter(context, mBookmarkController, speakers);
        speakersAdapter.setOnItemClickListener(SpeakerClickListener.create(this, speakersFeature));

        return new AdapterAdapter(context, speakersAdapter);
    }

    final void onSpeakerClick(SpeakersFeature feature, Speaker speaker) {
        handleObjectClick(feature.name, speaker);
    }

    final AbstractCustomViewAdapter createSponsorsAdapter(
            Context context,
            SponsorsFeature sponsorsFeature,
            List<Sponsor> sponsors) {

        SponsorsAdapter sponsorsAdapter = new SponsorsAdapter(context, mBookmarkController, sponsors);
        sponsorsAdapter.setOnItemClickListener(SponsorClickListener.create(this, sponsorsFeature));
        return new AdapterAdapter(context, sponsorsAdapter);
    }

    final void onSponsorClick(SponsorsFeature feature, Sponsor sponsor) {
        handleObjectClick(feature.name, sponsor);
    }

    final AbstractCustomViewAdapter createExhibitorsAdapter(Context context, ExhibitorsFeature exhibitorsFeature, List<Exhibitor> exhibitors) {
        ExhibitorsAdapter exhibitorsAdapter = new ExhibitorsAdapter(context, mBookmarkController, exhibitors);
        exhibitorsAdapter.setOnItemClickListener(ExhibitorClickListener.create(this, exhibitorsFeature));
        return new AdapterAdapter(context, exhibitorsAdapter);
    }

    final void onExhibitorClick(ExhibitorsFeature feature, Exhibitor exhibitor) {
        handleObjectClick(feature.name, exhibitor);
    }

    final AbstractCustomViewAdapter createAboutAdapter(Context context, AboutFeature aboutFeature, List<AboutSection> sections) {
        // Unlike the other feature adapters, AboutAdapter takes no BookmarkController and gets an
        // Action1 through setOnClicklListener.
        AboutAdapter aboutAdapter = new AboutAdapter(context, sections);
        aboutAdapter.setOnClicklListener(AboutSectionClickListener.create(this, aboutFeature));
        return new AdapterAdapter(context, aboutAdapter);
    }

    final void onAboutSectionClick(AboutFeature feature, AboutSection aboutSection) {
        handleObjectClick(feature.name, aboutSection);
    }

    final AbstractCustomViewAdapter createPlacesAdapter(Context context, MapFeature mapFeature, List<Place> places) {
        PlacesAdapter placesAdapter = new PlacesAdapter(context, mBookmarkController, places);
        placesAdapter.setOnItemClickListener(PlaceClickListener.create(this, mapFeature));
        return new AdapterAdapter(context, placesAdapter);
    }

    final void onPlaceClick(MapFeature mapFeature, Place place) {
        handleObjectClick(mapFeature.name, place);
    }

    static Boolean isPersonalized(ScheduleFeature feature) {
        // Returned as stored, boxed and possibly null; PersonalizedScheduleSupplier calls this
        // only when it runs.
        return feature.settings.isPersonalized;
    }

    static List getBookmarkableItems(ScheduleFeature feature) {
        return feature.getBookmarkableItems();
    }

    final AbstractCustomViewAdapter createPersonalScheduleAdapter(Context context,
                                                                  ScheduleFeature scheduleFeature,
                                                                  List items) {

        // Built without items, then given its click forwarder and the matching items; the wrapping
        // AdapterAdapter takes 2 as a third argument, unlike the other sections.
        PersonalScheduleAdapter scheduleAdapter = new PersonalScheduleAdapter(context, mSessionReminderController);
        scheduleAdapter.setSessionClickListener(SessionClickForwarder.create(this, scheduleFeature));
        scheduleAdapter.setItems(items);
        return new AdapterAdapter(context, scheduleAdapter, 2);
    }

    final void onSessionClick(ScheduleFeature scheduleFeature, Session session, int position) {
        handleObjectClick(scheduleFeature.name, session);
    }

    static Observable filterAttendees(String query, Pair<List<Attendee>, HubSettings> attendeesAndSettings) {
        // Settings come from the same pair as the attendee list, so both belong to one
        // combineLatest emission; toList emits exactly one list, empty when nobody matches, once
        // every attendee has been tested.
        HubSettings settings = attendeesAndSettings.second;
        return Observable.from(attendeesAndSettings.first).filter(AttendeeMatchFilter.create(settings, query)).toList();
    }

    static Boolean matchesAttendee(HubSettings settings, String query, Attendee attendee) {
        // Conditions short-circuit left to right: the first passes when settings show precreated
        // profiles or attendee.isPrecreatedShowable() is true, then the badge name must be
        // non-empty and the attendee not banned, and only then is the text matched. E.g. with
        // showPrecreatedProfiles false and isPrecreatedShowable() false, the attendee is rejected
        // before Utils.match runs.
        return (settings.showPrecreatedProfiles || attendee.isPrecreatedShowable())
                && !TextUtils.isEmpty(attendee.badge.attrs.name)
                && !attendee.isBanned()
                && Utils.match(query, attendee);
    }

    final Pair<String, AbstractCustomViewAdapter> createAttendeeAdapter(
            List<Attendee> attendees) {

        // Uses the activity as context and the localized R.string.people title; the attendee
        // adapter's own listener reports clicks through onAttendeeClick.
        AttendeeAdapter attendeeAdapter = new AttendeeAdapter(mBaseActivity, mBookmarkController, attendees);
        attendeeAdapter.setOnItemClickListener(AttendeeClickListener.create(this));
        return Pair.create(
                mBaseActivity.getString(R.string.people),
                new AdapterAdapter(getBaseActivity(), attendeeAdapter));
    }

    final void onAttendeeClick(Attendee attendee) {
        // The only click handler here that passes null as the section title.
        handleObjectClick(null, attendee);
    }

    /**
     * The attendee pair is passed ahead of the feature adapters. The result and its section index
     * are built on the main thread, where the index is read.
     */
    final Observable combineResults(Observable adaptersList, Pair<String, AbstractCustomViewAdapter> attendeeAdapterPair) {
        // toList emits only after the attendee pair and adaptersList both complete, so nothing is
        // shown until every feature stream has finished.
        return Observable.merge(
                Observable.just(attendeeAdapterPair),
                adaptersList
        ).toList().observeOn(AndroidSchedulers.mainThread()).map(SectionedAdapterBuilder.create(this));
    }

    final com.commonsware.cwac.merge.MergeAdapter buildSectionedAdapters(List<Pair<String, AbstractCustomViewAdapter>> adapters) {
        com.commonsware.cwac.merge.MergeAdapter tmpAdapter = new com.commonsware.cwac.merge.MergeAdapter();
        // Starts the index over so it describes only this result; if every adapter is empty, the
        // fields stay null and the indexer reports no sections.
        clearSections();

        for (final Pair<String, AbstractCustomViewAdapter> section : adapters) {
            // Empty adapters get neither a title row nor an index entry, keeping index positions
            // in step with the MergeAdapter rows.
            if (!section.second.isEmpty()) {
                TextView tv = Utils.generateTitle(mBaseActivity, null, section.first);
                // The title sits one row ahead of the adapter's rows; addSection counts it through
                // its extra entry.
                tmpAdapter.addView(tv);
                // Clicks in this section report its title, section.first.
                section.second.setOnItemClickListener(PairItemClickListener.create(this, section));
                tmpAdapter.addAdapter(section.second);

                // Items are read back from the adapter so the index holds exactly getCount() rows
                // for this section.
                List items = new ArrayList();
                for (int i = 0; i < section.second.getCount(); ++i) {
                    items.add(section.second.getItem(i));
                }
                addSection(section.first, items);
            }
        }
        return tmpAdapter;
    }

    final void onPairItemClick(Pair<String, AbstractCustomViewAdapter> section, Object searchableItem) {
        handleObjectClick(section.first, searchableItem);
    }

    /**
     * A null item list takes the same Observable.empty() path as an unsupported feature.
     */
    private <I extends SearchableItem> Observable<Pair<String, AbstractCustomViewAdapter>> getAdaptersForFeature(
            Feature feature,
            HasItems<I> hasItems,
            Func1<List<I>, AbstractCustomViewAdapter> adapterCreator,
            String query) {

        // The title comes from feature.name even when the items come from another HasItems source,
        // such as a schedule's bookmarkable items.
        final String featureTitle = feature.name;

        final List<I> featureItems = hasItems.getItems();

        if (null == featureItems) {
            return Observable.empty();
        } else {
            // toList emits one list even when nothing matches; the mapper receives it together
            // with the full featureItems list, the title and the adapter factory.
            return Observable.from(featureItems)
                    .filter(FeatureItemMatchFilter.create(this, query, feature))
                    .toList()
                    .map(FeatureAdapterPairMapper.create(this, featureTitle, featureItems, adapterCreator, feature));
        }
    }

    final Boolean matchesItem(String query, Feature feature, SearchableItem item) {
        // A failed text match may still pass on the item's group name when the feature is a
        // GroupedFeature whose isGrouped() is true; items of such a feature must be GroupedItem or
        // the cast throws. A null group name is replaced by the localized R.string.uncategorized
        // text, so a query matching that text finds every ungrouped item.
        boolean matches = Utils.match(query, item);

        if (!matches && feature instanceof GroupedFeature) {
            GroupedFeature groupedFeature = (GroupedFeature) feature;

            if (groupedFeature.isGrouped()) {

                String groupName = groupedFeature.getGroupName((GroupedItem) item);

                if (groupName == null) {
                    groupName = getBaseActivity().getString(R.string.uncategorized);
                }

                matches = Utils.match(query, groupName);
            }
        }

        return matches;
    }

    final <I extends SearchableItem> Pair<String, AbstractCustomViewAdapter> createFeatureAdapterPair(
            String featureTitle,
            List<I> featureItems,
            Func1<List<I>, AbstractCustomViewAdapter> adapterCreator,
            Feature feature, List filteredFeatureItems) {

        // Records the full featureItems list under the title, while the adapter below gets only
        // filteredFeatureItems.
        addSection(featureTitle, featureItems);

        AbstractCustomViewAdapter adapter = adapterCreator.call(filteredFeatureItems);
        adapter.setOnItemClickListener(FeatureItemClickListener.create(this, feature));
        return Pair.create(featureTitle, adapter);
    }

    final void onFeatureItemClick(Feature feature, Object searchableItem) {
        handleObjectClick(feature.name, searchableItem);
    }

    private void handleObjectClick(String sectionTitle, Object searchableItem) {
        if (mOnSearchableObjectClickListener != null) {
            mOnSearchableObjectClickListener.onSearchableObjectClick(sectionTitle, searchableItem);
        }
    }

    private void clearSections() {
        // Sets the fields to null instead of emptying them, so addSection creates fresh lists and
        // the indexer's null checks report no sections meanwhile.
        sections = null;
        sectionPositions = null;
        itemSections = null;
    }

    private void addSection(String title, List items) {
        //fill these arrays
        if (sections == null) {
            // All three lists are created together, so the one null check on sections covers them.
            sections = new ArrayList<String>();
            sectionPositions = new ArrayList<Integer>();
            itemSections = new ArrayList<Integer>();
        }

        // The section starts at the current row count: for a first section of 3 items this is 0,
        // and the next section then starts at 4.
        sectionPositions.add(itemSections.size());

        // One entry per item plus one for the title row, so 3 items add four copies of this
        // section's index.
        for (int i = 0; i < items.size() + 1; i++) {
            itemSections.add(sections.size());
        }

        // Added last so sections.size() above was this section's own index.
        sections.add(title);
    }


    public StickyHeaderSectionIndexer getStickyHeaderAdapter() {
        return mStickyHeaderAdapter;
    }

    /**
     * Holds no copy of the index; every call reads the engine's current fields, so answers change
     * as soon as buildSectionedAdapters runs.
     */
    static class ResultsSectionIndexer implements StickyHeaderSectionIndexer {

        final SearchEngine engine;

        ResultsSectionIndexer(SearchEngine searchEngine) {
            engine = searchEngine;
        }

        /**
         * Empty until a section is added after the last clear, while sections is null.
         */
        public String[] getSectionArray() {
            return engine.sections == null ? new String[0] : engine.sections.toArray(new String[0]);
        }

        @Override
        public Object[] getSections() {
            return getSectionArray();
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // A negative, too large or not yet built index gives -1; with two sections, index 2
            // returns -1.
            if (sectionIndex < 0 || engine.sectionPositions == null || sectionIndex >= engine.sectionPositions.size()) {
                return -1;
            }
            return engine.sectionPositions.get(sectionIndex);
        }

        @Override
        public int getSectionForPosition(int position) {
            if (engine.itemSections == null || engine.itemSections.size() == 0 || position < 0) {
                return -1;
            }
            // Positions past the last row clamp to the last section: with 7 entries, position 10
            // reads entry 6.
            if (position > engine.itemSections.size() - 1) {
                position = engine.itemSections.size() - 1;
            }
            return engine.itemSections.get(position);
        }

        @Override
        public void updateHeaderView(StickyHeaderLayout parent, int position) {
            TextView headerView = (TextView) parent.findViewById(R.id.header_text_view);
            // position indexes the section titles directly, so it must already be a section index
            // such as one from getSectionForPosition, and the parent must contain a TextView with
            // id header_text_view.
            headerView.setText(getSectionArray()[position]);
        }
    }
}
