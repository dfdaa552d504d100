package com.brivivel.android.app.activities;

import static com.brivivel.android.app.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.StubServerRule;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.guide.GuideDashboardListFragment;
import com.brivivel.android.app.fragments.guide.SpeakersFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.app2014apailstateconference.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The guide, started on its own, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Builds each row without a recycled view and reads it as a TextView, so every dashboard row
     * must be a TextView for this cast to hold.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return names;
    }

    @Test
    public void guideShowsTheHeaderAndTheFeaturesByPriorityWithBuyTicketsLastATapOpensOne() {
        // Loads the config of the "guide-app" stage with no event, which is the stage the launched
        // guide opens.
        AppStageConfig config = await(BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication())
                .getOrCreateAppStageComponent("guide-app", null).getHoustonProvider().getApplicationConfig());
        // Reverses the loaded features in place before the guide is built, so an order that merely
        // followed the list would fail the assertion below.
        Collections.reverse(config.data.features);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> entries = new ArrayList<>();
        // Collects every launcher activity of this package.
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            entries.add(entry.activityInfo.name);
        }
        // Sorting removes any dependence on the order the package manager returns. GuideActivity
        // sorts before MainActivity, since they share a package.
        Collections.sort(entries);
        assertEquals(Arrays.asList(GuideActivity.class.getName(), MainActivity.class.getName()), entries);
        // entries.get(0) is GuideActivity, so the activity is built with the launcher's own intent
        // aimed at it.
        launcher.setClassName(launcher.getPackage(), entries.get(0));
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, launcher).setup().get();
        // Lets the posted fragment work finish, so the content fragment exists.
        ShadowLooper.idleMainLooper();
        GuideDashboardListFragment guide = (GuideDashboardListFragment) activity.getContentFragment();
        assertEquals("Conference Guide", ((TextView) guide.getView().findViewById(R.id.header_view)).getText().toString());
        ListView list = guide.getView().findViewById(R.id.list);
        List<String> names = names(list);
        // without the personalized schedule "My Agenda"
        assertEquals(Arrays.asList("Schedule", "Speakers", "Sponsors", "Exhibitors", "About", "Venue Map", "Floor Plans",
                "Exhibition Floor", "News", "Social Wall", "Venue Website", "Scan a Badge", "Quiz", "Buy Tickets"), names);

        // The last row, position 13 of 14, is "Buy Tickets". Tapping it starts a view intent for a
        // link rather than a fragment.
        list.performItemClick(null, names.size() - 1, 0);
        Intent tickets = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tickets.getAction());
        assertTrue(tickets.getDataString().endsWith("40917"));

        // Position 1 is "Speakers", which replaces the content fragment inside the same activity.
        list.performItemClick(null, 1, 0);
        ShadowLooper.idleMainLooper();
        SpeakersFragment speakers = (SpeakersFragment) activity.getContentFragment();
        // The argument marks the fragment as opened from the guide.
        assertTrue(speakers.getArguments().getBoolean("BaseAppFragment.PARAM_IS_LAUNCHED_FROM_GUIDE"));
        assertEquals("Speakers", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void anEventsGuideListsItsFeaturesWithoutHeaderNorTickets() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class);
        // Passes the app and the event "ev-harbor" the way the guide is started for one event.
        BaseAppActivity.putArgs(intent, "guide-app", "ev-harbor");
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        // Waits for the event's config, then runs the looper so the dashboard fills.
        await(activity.getHoustonProvider().getApplicationConfig());
        ShadowLooper.idleMainLooper();

        View guide = activity.getContentFragment().getView();
        // An event's guide hides the header, and its list holds only that event's two features,
        // with no "Buy Tickets" row.
        assertEquals(View.GONE, guide.findViewById(R.id.header_view).getVisibility());
        assertEquals(Arrays.asList("Program", "Speakers"), names(guide.findViewById(R.id.list)));
    }
}
