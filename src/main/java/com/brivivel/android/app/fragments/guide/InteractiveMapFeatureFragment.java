/*
 * Shows an interactive-map feature as tabbed pages and acts as a lookup of the app's speakers,
 * sponsors, sessions and exhibitors by id. Each application config is switched into a stream that
 * checks whether any schedule is personalized. If one is, the config is paired with each
 * personal-schedules update; otherwise it is paired once with null. Every pair refills the item
 * index and loads the configured feature's maps, sorted by priority, into a pager adapter created
 * in onCreate. getItemsById reads that index, so before the first pair arrives it finds no items.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.guide.page.InteractiveMapFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DataUtils$PriorityComparator;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.ProgressLayout.State;
import com.brivivel.app2014apailstateconference.R;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

@FragmentWithArgs
public class InteractiveMapFeatureFragment extends BaseAppFragment implements TitledItemsProvider, AppStageInjectable {

    /**
     * Id of the InteractiveMapFeature to show, looked up in every config that arrives. screenTitle
     * is what getTitle returns.
     */
    @Arg
    String featureId;
    @Arg
    String screenTitle;

    // views
    @BindView(R.id.pager) ViewPager mViewPager;
    @BindView(R.id.progress_layout) ProgressLayout mProgressLayout;
    @BindView(R.id.tab_layout) TabLayout mTabLayout;

    @Inject PersonalSchedulesDataset personalSchedulesDataset;

    /**
     * Built once in onCreate, so it outlives view recreation and is attached to each new pager in
     * onViewCreated.
     */
    private InteractiveMapPagerAdapter mPagerAdapter;

    /**
     * Index from item id to item, refilled by fillItemsMap. Insertion follows the config's feature
     * order, and getItemsById returns several items in that order.
     */
    private Map<String, Parcelable> itemsMap = new LinkedHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.pager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBaseActivity().setupTitle(this);
        mPagerAdapter = new InteractiveMapPagerAdapter(getChildFragmentManager(), getString(R.string.no_name));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setBackgroundColor(getBaseActivity().getAppColor());

        // switchMap drops the personal-schedules stream of an older config when a new config
        // arrives, so only the latest config is paired with updates.
        addSubscription(getBaseActivity()
            .getHoustonProvider()
                .getApplicationConfig()
                .switchMap(this::featureStream)
                .subscribe(this::onFeatureStreamLoaded));
    }

    final rx.Observable<Pair<AppStageConfig, PersonalSchedulesResponse>> featureStream(final AppStageConfig appStageConfig) {
        // exists emits a single true or false, once it finds a personalized schedule or runs out
        // of features, and flatMap turns that flag into the pair stream. A config with no features
        // gives false.
        return rx.Observable.from(appStageConfig.data.features)
                .exists(InteractiveMapFeatureFragment::isPersonalizedSchedule)
                .flatMap(isPersonalized -> loadPersonalSchedules(appStageConfig, isPersonalized));
    }

    static Boolean isPersonalizedSchedule(final Feature feature) {
        return feature instanceof ScheduleFeature && ((ScheduleFeature) feature).settings.isPersonalized;
    }

    /**
     * With a personalized schedule, the stream emits one pair per personal-schedules update, so
     * the index and the maps are rebuilt on every update. Otherwise it emits a single pair with a
     * null response.
     */
    final rx.Observable<Pair<AppStageConfig, PersonalSchedulesResponse>> loadPersonalSchedules(final AppStageConfig appStageConfig, final Boolean isPersonalizedSchedule) {
        if (isPersonalizedSchedule) {
            return personalSchedulesDataset
                    .getUpdates()
                    .map(responseOrNull -> pairWithResponse(appStageConfig, responseOrNull));
        } else {
            return rx.Observable.just(Pair.create(appStageConfig, null));
        }
    }

    static Pair pairWithResponse(final AppStageConfig appStageConfig, final PersonalSchedulesResponse responseOrNull) {
        return Pair.create(appStageConfig, responseOrNull);
    }

    final void onFeatureStreamLoaded(Pair<AppStageConfig, PersonalSchedulesResponse> payload) {
        AppStageConfig appStageConfig = payload.first;

        fillItemsMap(appStageConfig, payload.second);

        // The cast assumes featureId names an InteractiveMapFeature in this config.
        InteractiveMapFeature feature = (InteractiveMapFeature) appStageConfig.data.getFeatureById(featureId);

        // Null or empty maps switch the progress layout to its error state and leave the pager as
        // it was.
        if (feature.maps == null || feature.maps.isEmpty()) {
            mProgressLayout.switchState(ProgressLayout.State.ERROR);
        } else {
            // Sorts the config's own maps list in place before handing it to the adapter.
            Collections.sort(feature.maps, new DataUtils$PriorityComparator());
            mPagerAdapter.setMaps(feature.maps);
            // Tabs are set up again after the adapter receives new maps, so the tab row matches
            // the new pages.
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }

    private void fillItemsMap(AppStageConfig appStageConfig, PersonalSchedulesResponse personalSchedulesResponse) {
        // Clearing first means items dropped by a newer config or personal response do not linger.
        // When two features share an id, the later put replaces the value but keeps the key's
        // first position.
        itemsMap.clear();
        for (final Feature feature : appStageConfig.data.features) {
            if (feature instanceof SpeakersFeature) {
                List<Speaker> speakers = ((SpeakersFeature) feature).getItems();
                for (final Speaker speaker : speakers) {
                    itemsMap.put(speaker.id, speaker);
                }
            } else if (feature instanceof SponsorsFeature) {
                List<Sponsor> sponsors = ((SponsorsFeature) feature).getItems();
                for (final Sponsor sponsor : sponsors) {
                    itemsMap.put(sponsor.id, sponsor);
                }
            } else if (feature instanceof ScheduleFeature) {
                final boolean isPersonalizedSchedule = ((ScheduleFeature) feature).settings
                        .isPersonalized;
                if (isPersonalizedSchedule) { // skip personalized schedules without personal data
                    if (personalSchedulesResponse == null ||
                            !personalSchedulesResponse.containsKey(feature.id)) {
                        continue;
                    }
                }
                // Non-personalized schedules get an empty id list that is never consulted, so all
                // their bookmarkable sessions are indexed. Personalized ones keep only the
                // sessions listed under the feature id; a response mapping this schedule to [s2]
                // indexes s2 and skips s1 and s3. The get runs only after the null and key checks
                // above have passed.
                List<String> personalBookmarkableIds = !isPersonalizedSchedule ?
                        Collections.emptyList() :
                        Utils.emptyIfNull(personalSchedulesResponse.get(feature.id));
                List<Session> sessions = ((ScheduleFeature) feature).getBookmarkableItems();
                for (final Session session : sessions) {
                    if (isPersonalizedSchedule && !personalBookmarkableIds.contains(session.id)) {
                        continue;
                    }
                    itemsMap.put(session.id, session);
                }
            } else if (feature instanceof ExhibitorsFeature) {
                List<Exhibitor> exhibitors = ((ExhibitorsFeature) feature).getItems();
                for (final Exhibitor exhibitor : exhibitors) {
                    itemsMap.put(exhibitor.id, exhibitor);
                }
            }
        }
    }

    @Override
    public String getTitle(Context context) {
        return screenTitle;
    }

    @Override
    public List<Parcelable> getItemsById(List<String> ids) {
        // Zero or one id is answered without scanning the index. For one id the list holds the
        // mapped item, or null when the id is unknown.
        if (ids.size() == 0) {
            return Collections.emptyList();
        } else if (ids.size() == 1) {
            return Collections.singletonList(itemsMap.get(ids.get(0)));
        }

        // For several ids, the set removes duplicates and the loop walks the index, so results
        // follow the index order and unknown ids are dropped. For example, ids [b, a, x] with
        // index order a, b give [a, b].
        Set<String> idsSet = new HashSet<>(ids);

        List<Parcelable> result = new ArrayList<>(ids.size());

        for (Map.Entry<String, Parcelable> entry : itemsMap.entrySet()) {
            if (idsSet.contains(entry.getKey())) {
                result.add(entry.getValue());
            }
        }

        return result;
    }

    /**
     * Fills personalSchedulesDataset from the app-stage component.
     */
    @Override public void injectMembers(final AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }
}
