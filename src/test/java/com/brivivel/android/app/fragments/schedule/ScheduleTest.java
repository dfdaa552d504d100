/*
 * Runs the schedule screens inside MainActivity under Robolectric, against a StubServerRule that
 * serves one per-class copy of stubs/data. copyDataSet reshapes that copy once before any test: it
 * reverses the first day, adds an empty day and adds a briefcase entry. deleteDataSet removes the
 * copy after the last test. Each test opens a screen through the activity. It then polls with
 * waitFor, which advances the main looper in small steps, until the views show the expected state.
 * openSchedule, page and titles wrap this for the pager, a day's page and a list's visible titles.
 */
package com.brivivel.android.app.fragments.schedule;

import static com.brivivel.android.app.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.StubServerRule;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.dagger.components.DefaultAppStageComponent;
import com.brivivel.app2014apailstateconference.R;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Supplier;

/**
 * The schedule screens as the app opens them, against the backend stand-in serving the data set
 * with its first day's sessions listed latest first, an empty third day, and s1 in the user's
 * schedule besides the data set's s2 and s4.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /**
     * Static and set in copyDataSet. Every test shares this copy, so a file one test rewrites
     * (polls.json) stays changed for any test that runs later.
     */
    private static File data;

    @Rule
    public final StubServerRule stub = new StubServerRule(data.getPath());

    /**
     * setup() takes the activity through create, start and resume, so each test begins on
     * MainActivity's first screen. The controller is kept for recreate().
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    /**
     * Not final, because the first test swaps in the recreated activity, and lambdas that read the
     * field then see the new one.
     */
    private MainActivity activity = controller.get();

    @BeforeClass
    public static void copyDataSet() throws IOException {
        data = Files.createTempDirectory("schedule").toFile();
        // The relative path resolves against the test's working directory. Only the top-level
        // entries are copied, which matches the flat delete in deleteDataSet.
        for (File file : new File("stubs/data").listFiles()) {
            Files.copy(file.toPath(), new File(data, file.getName()).toPath());
        }
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode config = (ObjectNode) mapper.readTree(new File(data, "config.json"));
        // The path is data.features[0].days. path() gives a missing node instead of null, but
        // get(0) and the casts throw if config.json has another shape.
        ArrayNode days = (ArrayNode) config.path("data").path("features").get(0).path("days");
        ArrayNode firstDay = (ArrayNode) days.get(0).path("sessions");
        // With three sessions [A, B, C], this step gives [C, A, B] and the next gives [C, B, A]:
        // the day reversed, which the first test's expected title order relies on.
        firstDay.insert(0, firstDay.remove(2));
        firstDay.add(firstDay.remove(1));
        // This third day has an empty sessions array. The three-tab count and the empty-page
        // checks depend on it.
        days.addObject().put("id", "d3").put("name", "Thursday, June 4").putArray("sessions");
        mapper.writeValue(new File(data, "config.json"), config);
        ArrayNode briefcases = (ArrayNode) mapper.readTree(new File(data, "briefcases.json"));
        // Puts session s1 into the user's schedule as a schedule briefcase; attrs.item names the
        // session.
        briefcases.addObject().put("type", "schedule").put("id", "schedule:s1").put("event", "guide-app")
                .put("timestamp", 1780391100000L).putObject("attrs").put("item", "s1");
        mapper.writeValue(new File(data, "briefcases.json"), briefcases);
    }

    @AfterClass
    public static void deleteDataSet() {
        // delete() results are ignored. A file that can't be removed leaves the directory behind,
        // and then data.delete() also fails.
        for (File file : data.listFiles()) {
            file.delete();
        }
        data.delete();
    }

    /**
     * Returns whether the condition held within 10 s of real time. Each round runs 16 ms of
     * main-looper time, then parks 2 ms so background work can finish. It never throws, so callers
     * must assert the result.
     */
    private static boolean waitFor(Supplier<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            if (condition.get()) {
                return true;
            }
            LockSupport.parkNanos(2_000_000L);
        }
        return false;
    }

    /**
     * The titles the list shows, in order, once there are (at most 10 s).
     */
    private static List<String> titles(View list, int titleId) {
        // The list is cleared on every check, so the result is the last snapshot. The wait's
        // outcome is ignored, so after 10 s an empty list comes back.
        List<String> titles = new ArrayList<>();
        waitFor(() -> {
            titles.clear();
            RecyclerView recyclerView = (RecyclerView) list;
            // Counts only laid-out child views, not all adapter items, so rows scrolled off screen
            // are missing.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                TextView title = recyclerView.getChildAt(i).findViewById(titleId);
                // Children without that id, such as section headers, are skipped.
                if (title != null) {
                    titles.add(title.getText().toString());
                }
            }
            return !titles.isEmpty();
        });
        return titles;
    }

    private SchedulePagerFragment openSchedule(String featureId, String featureName, int days) {
        SchedulePagerFragment schedule = SchedulePagerFragmentBuilder.newSchedulePagerFragment(featureId, featureName);
        activity.switchContent(schedule);
        // The tab count only matches once the feature's days are loaded; for f-schedule that is 3,
        // the two original days plus the one added above.
        assertTrue(waitFor(() -> schedule.mTabLayout != null && schedule.mTabLayout.getTabCount() == days));
        return schedule;
    }

    private static View page(SchedulePagerFragment schedule, int position) {
        // Jumps to the page without animation. Idling then lets the pager create that page's
        // fragment before the search.
        schedule.mViewPager.setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        // Searches by dayPosition and not by list index, because the pager can hold several day
        // fragments. The cast expects every child to be a DayFragment.
        for (Fragment fragment : schedule.getChildFragmentManager().getFragments()) {
            if (((DayFragment) fragment).dayPosition == position) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void scheduleShowsADayPerTabEachDaysSessionsUnderItsHeaderKeepsItsPageAndATapOpensTheSession() {
        SchedulePagerFragment schedule = openSchedule("f-schedule", "Schedule", 3);
        TabLayout tabs = schedule.mTabLayout;
        assertEquals("Tuesday, June 2", tabs.getTabAt(0).getText().toString());
        assertEquals("Thursday, June 4", tabs.getTabAt(2).getText().toString());
        assertEquals("Schedule", activity.getSupportActionBar().getTitle().toString());

        View day = page(schedule, 0);
        RecyclerView list = day.findViewById(R.id.recycler_view);
        assertEquals("[Building Offline-First Apps, Colour and Contrast in Practice, Opening Keynote]",
                titles(list, R.id.title).toString());
        assertEquals("Tuesday, June 2", ((TextView) day.findViewById(R.id.date_tv)).getText().toString());
        // The sticky header shows the day's date above a non-empty list.
        assertEquals(View.VISIBLE, day.findViewById(R.id.sticky_content).getVisibility());

        View empty = page(schedule, 2);
        // An empty day shows no_content in place of both the list and the sticky header.
        assertTrue(waitFor(() -> empty.findViewById(R.id.no_content).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, empty.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.sticky_header_layout).getVisibility());

        // the page shown is kept when the screen is made again
        activity = controller.recreate().get();
        SchedulePagerFragment restored = (SchedulePagerFragment) activity.getContentFragment();
        assertTrue(waitFor(() -> restored.mViewPager.getAdapter() != null));
        // 2 is the page last selected above, before the recreate.
        assertEquals(2, restored.mViewPager.getCurrentItem());

        list = page(restored, 0).findViewById(R.id.recycler_view);
        // Called only to wait until rows are laid out before the click.
        titles(list, R.id.title);
        // The last row is Opening Keynote, following the reversed order checked above.
        list.getChildAt(list.getChildCount() - 1).performClick();
        assertTrue(waitFor(() -> activity.getContentFragment() instanceof SessionFragment));
        // Lets the session screen bind its views before its title is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Opening Keynote", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aPersonalizedScheduleListsOnlyTheUsersSessions() {
        View day = page(openSchedule("f-agenda", "My Agenda", 1), 0);
        assertEquals("[Mentoring: Career Paths, Roundtable: Accessibility]",
                titles(day.findViewById(R.id.recycler_view), R.id.title).toString());
    }

    @Test
    public void myScheduleFromTheScheduleListsTheUsersSessionsByTimeOrShowsItIsEmpty() {
        // Syncing first makes the s1 briefcase written in copyDataSet known to the app before My
        // schedule reads the user's sessions.
        DefaultAppStageComponent stage = (DefaultAppStageComponent) BaseBrivivelApplication.getApp(activity)
                .getOrCreateAppStageComponent("guide-app", null);
        await(stage.briefcaseHelper.sync());
        openSchedule("f-schedule", "Schedule", 3);
        // The menu item exists only after the schedule screen has built the toolbar menu, so the
        // click must wait for it.
        assertTrue(waitFor(() -> activity.getToolbar().getMenu().findItem(R.id.menu_my_schedule) != null));
        shadowOf(activity).clickMenuItem(R.id.menu_my_schedule);
        assertTrue(waitFor(() -> activity.getContentFragment() instanceof MyScheduleFragment));
        assertEquals("My schedule", activity.getSupportActionBar().getTitle().toString());
        // This list is ordered by time, unlike the first day's reversed order in the pager.
        assertEquals("[Opening Keynote, Building Offline-First Apps, Testing on Real Devices]",
                titles(activity.findViewById(R.id.recycler_view), R.id.title).toString());

        // The user has no sessions under f-agenda, so this screen falls back to its empty view.
        activity.switchContent(MyScheduleFragment.newInstance("f-agenda"));
        assertTrue(waitFor(() -> activity.findViewById(R.id.empty).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void aSessionsPollsOpenFromItsScreenInTimeOrderAndReloadOnRequestOrStayWhenTheReloadFails() throws IOException {
        // Opens session s1 directly, without going through the schedule.
        activity.switchContent(new SessionFragmentBuilder("s1").build());
        assertTrue(waitFor(() -> activity.getToolbar().getMenu().findItem(R.id.menu_polls) != null));
        shadowOf(activity).clickMenuItem(R.id.menu_polls);
        assertTrue(waitFor(() -> activity.getContentFragment() instanceof SessionPollsFragment));
        assertEquals("Quick polls", activity.getSupportActionBar().getTitle().toString());
        assertEquals("[Which topic should open day two?, Is this your first time here?]",
                titles(activity.findViewById(R.id.recycler_view), R.id.question).toString());

        ObjectMapper mapper = new ObjectMapper();
        // Rewrites the shared copy. The server reads the new poll on the next request, and the
        // change stays for later tests.
        ObjectNode polls = (ObjectNode) mapper.readTree(new File(data, "polls.json"));
        ((ArrayNode) polls.path("polls")).addObject().put("id", "q4").put("session", "s1")
                .put("question", "Shall we start late?").put("timestamp", "2026-06-02T08:55:00Z");
        mapper.writeValue(new File(data, "polls.json"), polls);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The tap on the first row serves as the reload request. The wait expects the new poll q4
        // to come first.
        list.getChildAt(0).performClick();
        assertTrue(waitFor(() -> titles(list, R.id.question).get(0).equals("Shall we start late?")));

        // a failed reload keeps the polls shown and tells the user
        stub.server.stop();
        list.getChildAt(0).performClick();
        assertTrue(waitFor(() -> "Can't load the polls".equals(ShadowToast.getTextOfLatestToast())));
        // 3 is the two original polls plus q4, so the failed reload left the list as it was.
        assertEquals(3, titles(list, R.id.question).size());
    }
}
