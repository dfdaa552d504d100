/*
 * Builds the day tabs of one schedule feature from the application config. Each config emission is
 * mapped to the feature and its days, which are collected in order into a page list, paired with
 * the feature, and shown on the main thread as a new pager adapter. The current page is kept
 * across later config emissions, and it survives recreation of the fragment through the saved
 * state key.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.guide.filter.FilteredSessionsFragmentBuilder;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.app2014apailstateconference.R;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The schedule feature featureId: one tab per day, each page the day's sessions (DayFragment).
 * Its menu opens the user's own schedule of the feature (MyScheduleFragment) and its sessions
 * filtered by track (FilteredSessionsFragment).
 */
@FragmentWithArgs
public class SchedulePagerFragment extends BaseAppFragment {

    /**
     * Bundle key under which the index of the shown page is saved; it is read back only on the
     * first load.
     */
    private static final String STATE_PAGE = "SchedulePagerFragment.STATE_PAGE";

    @Arg
    String featureId;
    @Arg
    String featureName;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.pager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_pager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never called and the schedule menu does not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabLayout.setBackgroundColor(getBaseActivity().getAppColor());
        mTabLayout.setupWithViewPager(mViewPager);

        // switchMap drops the work of an older config when a newer one arrives. observeOn moves
        // delivery to the main thread, because showing the pages touches views. showPages reads
        // the captured savedInstanceState only while the pager has no adapter yet.
        addSubscription(getBaseActivity().getHoustonProvider()
                .getApplicationConfig()
                .switchMap(SchedulePagerStageFunc.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SchedulePagerPairAction.create(this, mViewPager, savedInstanceState)));
    }

    /**
     * The feature of this schedule paired with its days, in day order.
     */
    Observable featureDays(AppStageConfig config) {
        // The cast assumes featureId names a ScheduleFeature in this config. A feature whose days
        // are null gives an empty list, so the pager gets zero pages instead of failing.
        ScheduleFeature feature = (ScheduleFeature) config.data.getFeatureById(featureId);
        return Observable.just(Utils.emptyIfNull(feature.days))
                .flatMap(SchedulePagerFeatureListFunc.create(feature));
    }

    static Observable pairWithDays(ScheduleFeature feature, List<Day> days) {
        ArrayList<Day> pages = new ArrayList<>();
        // The map step fills pages in day order, and lastOrDefault emits the list exactly once.
        // For days [Mon, Tue] the map emits the same list twice, and the last emission is [Mon,
        // Tue]. For no days the map emits nothing, so the empty default is used and the pager is
        // still set.
        return Observable.from(days)
                .map(SchedulePagerDayFunc.create(pages))
                .lastOrDefault(pages)
                .map(SchedulePagerFeatureFunc.create(feature));
    }

    /**
     * Adds the day's page after the pages of the days before it.
     */
    static Object addPage(ArrayList<Day> pages, Day day) {
        pages.add(day);
        return pages;
    }

    static Object pairWithPages(ScheduleFeature feature, ArrayList<Day> pages) {
        return Pair.create(feature, pages);
    }

    /**
     * Shows the pages, on the page shown before: the pager's current one, or at first the one of
     * the saved state.
     */
    void showPages(ViewPager pager, Bundle savedInstanceState, Pair<ScheduleFeature, List<Day>> pair) {
        // Example: the first load after recreation, with page 2 saved, shows page 2. A later
        // config emission keeps the page the user is on. A fresh start shows page 0.
        int page = pager.getAdapter() != null ? pager.getCurrentItem()
                : savedInstanceState != null ? savedInstanceState.getInt(STATE_PAGE) : 0;
        // Every emission replaces the old adapter with a new one. The adapter uses the child
        // fragment manager because the day pages live inside this fragment.
        pager.setAdapter(new DaysPagerAdapter(getChildFragmentManager(), pair.first.id, pair.second));
        // ViewPager clamps the index to the new page count, so a saved page past the last day
        // lands on the last page.
        pager.setCurrentItem(page);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The pager is null when no view is bound. In that case nothing is saved, getInt then
        // returns 0, and the next load starts from the first page.
        if (mViewPager != null) {
            outState.putInt(STATE_PAGE, mViewPager.getCurrentItem());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.schedule_pager, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_my_schedule) {
            getBaseActivity().switchContent(MyScheduleFragment.newInstance(featureId));
            return true;
        } else if (item.getItemId() == R.id.menu_filter_by_track) {
            getBaseActivity().switchContent(new FilteredSessionsFragmentBuilder(featureId, featureName).build());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getTitle(Context context) {
        return (String) Utils.nullSafe(SchedulePagerTitleFunc.create(this));
    }

    Object getFeatureName() {
        return featureName;
    }

    /**
     * One DayFragment per day, its tab titled with the day's name.
     */
    static class DaysPagerAdapter extends FragmentStatePagerAdapter {

        private final String featureId;
        private final List<Day> days;

        /**
         * getCount and getItem read the days list directly, so the list must not change while this
         * adapter is set.
         */
        DaysPagerAdapter(FragmentManager fm, String featureId, List<Day> days) {
            super(fm);
            this.featureId = featureId;
            this.days = days;
        }

        @Override
        public Fragment getItem(int position) {
            return new DayFragmentBuilder(days.get(position).id, position, featureId).build();
        }

        @Override
        public int getCount() {
            return days.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return days.get(position).name;
        }
    }
}
