/*
 * Shows the guide's dashboard as a list of app features and opens the one the user taps. Once the
 * view exists, two separate subscriptions to the application config run. One styles the header;
 * the other builds a priority-sorted, filtered feature list and puts it in a new adapter on the
 * list view. A row tap reads the feature back from that adapter. Ticket rows open a purchase page,
 * and every other row swaps in that feature's fragment on the GuideActivity.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.adapters.FeaturesGuideListAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.BuyTicketsFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DataUtils$PriorityComparator;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.HeaderView;
import com.brivivel.app2014apailstateconference.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class GuideDashboardListFragment extends BaseAppFragment implements AppStageInjectable {


    @BindView(R.id.header_view) HeaderView mHeaderView;
    @BindView(R.id.list) ListView mListView;

    @Inject HoustonProvider houstonProvider;
    @Inject KeenHelper keenHelper;
    @Inject AppMetadataHelper appMetadataHelper;

    public static GuideDashboardListFragment newInstance() {
        return new GuideDashboardListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide_dashboard_list;
    }

    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Header and list are fed by separate subscriptions, so each config that is emitted
        // restyles the header and rebuilds the list independently.
        addSubscription(houstonProvider.getApplicationConfig()
                .subscribe(this::applyHeaderAppearance));

        addSubscription(houstonProvider.getApplicationConfig()
                .map(this::buildFeatureList)
                .subscribe(this::showFeatureList));
    }

    void applyHeaderAppearance(final AppStageConfig appStageConfig) {
        try {
            // A config whose data is not AppConfigDetails fails this cast and lands in the catch,
            // the same as a missing appearance.
            final AppConfigDetails data = (AppConfigDetails) appStageConfig.data;
            mHeaderView.setApperence(data.appearance);
            mHeaderView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // hide the header when its appearance can't be applied
            mHeaderView.setVisibility(View.GONE);
        }
    }

    ArrayList buildFeatureList(final AppStageConfig appStageConfig) {
        final List<Feature> features;
        // A config without features yields an empty list. Copying into a new list keeps the sort
        // below from reordering the config's own list.
        if (appStageConfig.data.features != null) {
            features = new ArrayList<>(appStageConfig.data.features);
        } else {
            features = new ArrayList<>();
        }

        // order by priority
        Collections.sort(features, new DataUtils$PriorityComparator());

        // The capacity is one above the feature count to leave room for the ticket row added after
        // filtering; for example, 4 features give a capacity of 5.
        final ArrayList<Feature> filteredFeatures = new ArrayList<>(features.size() + 1);
        for (final Feature feature : features) {
            // personalized schedules are left out of the guide list
            if (!(feature instanceof ScheduleFeature) ||
                    !Utils.nullSafe(() -> isPersonalizedSchedule(feature), false)) {
                filteredFeatures.add(feature);
            }
        }

        // data stays null for any other config type. The ticket row, built from the ticketing
        // event id, is appended after all sorted features when the nullSafe-wrapped sell-tickets
        // check yields true.
        final AppConfigDetails data = appStageConfig.data instanceof AppConfigDetails ? (AppConfigDetails) appStageConfig.data : null;
        if (Utils.nullSafe(() -> sellsTickets(data), false)) {
            filteredFeatures.add(new BuyTicketsFeature(data.ticketing.eventId, getActivity()));
        }

        return filteredFeatures;
    }

    /**
     * Casts without a type check, so callers pass only ScheduleFeature instances.
     */
    static Boolean isPersonalizedSchedule(final Feature feature) {
        return ((ScheduleFeature) feature).settings.isPersonalized;
    }

    static Boolean sellsTickets(final AppConfigDetails data) {
        return data.ticketing.settingsSellTickets;
    }

    /**
     * A fresh adapter is created on each config emission and replaces whatever adapter the list
     * had before.
     */
    void showFeatureList(final ArrayList features) {
        final FeaturesGuideListAdapter adapter = new FeaturesGuideListAdapter(getBaseActivity());
        adapter.swap(features);
        mListView.setAdapter(adapter);
    }

    @OnItemClick(R.id.list)
    protected void featureClick(final int position) {
        final Feature feature = (Feature) mListView.getAdapter().getItem(position);

        // Ticket rows carry their own event id and open the purchase page for it instead of a
        // fragment.
        if (feature instanceof BuyTicketsFeature) {
            Utils.openEventbriteBuyTicketsPage(getActivity(), ((BuyTicketsFeature) feature).mEventbriteEventId);
        } else {
            try {
                // Any exception while building or switching is printed and shown in an alert,
                // including one from a fragment that has no argument bundle. The "" + prefix turns
                // a null message into the text null.
                final BaseFragment f = LeftMenuFragment.getFeatureFragment(appMetadataHelper, keenHelper, feature, getBaseActivity());

                final Bundle arguments = f.getArguments();
                // The flag tells the opened fragment it was launched from the guide. The bundle is
                // set back on the fragment before the switch.
                arguments.putBoolean("BaseAppFragment.PARAM_IS_LAUNCHED_FROM_GUIDE", true);
                f.setArguments(arguments);
                getBaseActivity().switchContent(f);
            } catch (Exception e) {
                e.printStackTrace();
                Utils.showAlert(getActivity(), "" + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Narrows the base activity to GuideActivity, so calling this while hosted by any other
     * activity throws ClassCastException.
     */
    @Override
    public GuideActivity getBaseActivity() {
        return (GuideActivity) super.getBaseActivity();
    }

    @Override public void injectMembers(final AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }
}
