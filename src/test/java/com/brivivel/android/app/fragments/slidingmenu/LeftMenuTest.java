/*
 * Tests MainActivity's left menu under Robolectric, with a StubServerRule serving a fresh temp
 * copy of stubs/data for each test instance, so a test may rewrite its files. Starting the app
 * replaces RxJava's computation scheduler with a TestScheduler. Periodic counter and sync updates
 * therefore run only when a test advances that clock, and resetClock puts the real schedulers back
 * after every test. Helpers read entries by name through the list adapter, press them through the
 * fragment's click handler, and read back the current content fragment, visible texts and latest
 * dialog. The tests cover the app's stage and an event stage, the user's events and the background
 * counters.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.brivivel.android.app.StubServerRule;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.components.DefaultAppStageComponent;
import com.brivivel.android.app.fragments.ConverstationsFragment;
import com.brivivel.android.app.fragments.EventCodeFragment;
import com.brivivel.android.app.fragments.WebViewFeatureFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.guide.PagerFragment;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.EventCodeFeature;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.app2014apailstateconference.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The left menu in MainActivity, against the backend stand-in (a copy of its data, which a test
 * may change): the start, the header and the entries, the features' screens, the user's events
 * and the counters with the background updates.
 */
@RunWith(RobolectricTestRunner.class)
public class LeftMenuTest {

    /**
     * An instance field, so each test gets its own copy. It is declared above stub because fields
     * initialize in order and the rule needs the path.
     */
    private final Path data = copyData();

    @Rule
    public final StubServerRule stub = new StubServerRule(data.toString());

    /**
     * A virtual clock: scheduled work on it runs only through advanceTimeBy.
     */
    private final TestScheduler time = new TestScheduler();
    /**
     * Null until start() runs; a test may call start() again, which replaces the controller,
     * activity and menu.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private LeftMenuFragment menu;

    /**
     * A field initializer can't throw a checked exception, so IOException is wrapped.
     */
    private static Path copyData() {
        try {
            Path dir = Files.createTempDirectory("stub-data");
            for (File file : new File("stubs/data").listFiles()) {
                Files.copy(file.toPath(), dir.resolve(file.getName()));
            }
            return dir;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the app on the app's stage (eventId null) or an event's, with the polls' clock
     * stopped; waits for the menu and its first screen.
     */
    private void start(String eventId) {
        // Installed before the activity is built, so subscriptions made during setup already get
        // the virtual clock.
        RxJavaHooks.setOnComputationScheduler(scheduler -> time);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // A null eventId opens the app's stage; an event id opens that event's stage.
        BaseAppActivity.putArgs(intent, "guide-app", eventId);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        menu = (LeftMenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.menu_frame);
        // More than three rows means the features have arrived, and a content fragment means the
        // first screen was chosen.
        waitUntil(() -> activity.getContentFragment() != null && rows().size() > 3);
    }

    @After
    public void resetClock() {
        // Clears every RxJava hook, not just the computation one, so other tests get the default
        // schedulers.
        RxJavaHooks.reset();
    }

    /**
     * Unlike ScheduleTest's waitFor, this fails the test on timeout. It checks before idling, so a
     * condition already true returns at once, and idleMainLooper() runs only due tasks without
     * moving the clock.
     */
    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            LockSupport.parkNanos(2_000_000L);
        }
    }

    /**
     * The menu's entries: features and events, by name.
     */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Returns an empty list while the list view or its adapter is missing. That lets start()
        // poll it from the first moment.
        ListAdapter adapter = menu.mMenuListView == null ? null : menu.mMenuListView.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Items that are neither features nor event tuples are skipped, so indexes here can
            // trail adapter positions. In myEventsMostRecentlyOpenedFirstOpenAndLeave, rows 16 and
            // 17 are adapter items 18 and 19.
            if (item instanceof Feature) {
                rows.add(((Feature) item).name);
            } else if (item instanceof ReactiveDataFacade.EventCardTuple) {
                rows.add(((ReactiveDataFacade.EventCardTuple) item).second.name);
            }
        }
        return rows;
    }

    private void click(String row) {
        int position = 0;
        // Counts adapter positions, unnamed items included, because onItemClick expects those. The
        // row must exist in the menu.
        while (!row.equals(name(menu.mMenuListView.getAdapter().getItem(position)))) {
            position++;
        }
        // Calls the fragment's handler directly with a null view and id 0, skipping the ListView's
        // own click path.
        menu.onItemClick(menu.mMenuListView, null, position, 0);
        ShadowLooper.idleMainLooper();
    }

    private static String name(Object item) {
        // Null for unnamed items, so the search in click never matches them.
        return item instanceof Feature ? ((Feature) item).name
                : item instanceof ReactiveDataFacade.EventCardTuple ? ((ReactiveDataFacade.EventCardTuple) item).second.name : null;
    }

    private String text(int id) {
        TextView view = activity.findViewById(id);
        // Null when hidden, so a wait can test that a view disappeared, as the messages counter
        // does after the messages are opened.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    private String content() {
        // The simple class name, which keeps the expected screen lists readable.
        return activity.getContentFragment().getClass().getSimpleName();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Expects an AlertDialog-style message view under android.R.id.message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private DefaultAppStageComponent stage() {
        return (DefaultAppStageComponent) activity.getAppStageComponent();
    }

    @Test
    public void appStartsOnTheMenusFirstEntryWithPseudoFeaturesConfigFeaturesAndEvents() {
        start(null);
        // The event rows and the header name come from separate loads, so both are awaited beyond
        // what start() waits for.
        waitUntil(() -> rows().contains("Northfield Design Forum") && "Robin Hale".equals(text(R.id.account_related_textview)));

        assertEquals(Arrays.asList("Events", "Favorites & Notes", "Schedule", "My Agenda", "Speakers", "Sponsors",
                "Exhibitors", "About", "Venue Map", "Floor Plans", "Exhibition Floor", "News", "Social Wall",
                "Venue Website", "Scan a Badge", "Quiz", "Harbor Tech Days", "Northfield Design Forum"), rows());
        assertEquals("EventsListFragment", content());
        assertEquals(View.GONE, activity.findViewById(R.id.create_account_buble).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.back_to_events_list_container).getVisibility());
        // No list header on the app's stage, whereas an event stage has one.
        assertEquals(0, menu.mMenuListView.getHeaderViewsCount());
        assertEquals("Powered by Brivivel", text(R.id.powered_by_brivivel_text));
    }

    @Test
    public void eventStageHasSearchTimelineAttendeesAndTheWayBack() {
        start("ev-harbor");

        assertEquals(Arrays.asList("Timeline", "Attendees", "Favorites & Notes", "Program", "Speakers"), rows());
        assertEquals("TimeLineFragment", content());
        assertEquals(1, menu.mMenuListView.getHeaderViewsCount());
        // Position 0 of the header-wrapping adapter is the header row. Clicking it opens search.
        menu.mMenuListView.getAdapter().getView(0, null, menu.mMenuListView).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("SearchFragment", content());

        activity.findViewById(R.id.back_to_events_list_container).performClick();
        ShadowLooper.idleMainLooper();
        // The way back starts an activity with the action "clear". Delivering that intent to this
        // activity through newIntent makes it finish.
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals("clear", back.getAction());
        controller.newIntent(back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachFeatureOpensItsScreenAndIsReported() {
        start(null);
        List<String> screens = new ArrayList<>();
        // The first 16 rows are all the features, Events through Quiz. The event rows after them
        // start another activity and are left out.
        for (String row : rows().subList(0, 16)) {
            click(row);
            BaseFragment screen = activity.getContentFragment();
            // For web features the fragment's root view is the WebView itself, so the last loaded
            // URL is read from it.
            WebView page = screen instanceof WebViewFeatureFragment ? (WebView) screen.getView() : null;
            // Quiz opens a dialog that names the feature item it can't map, so its message is
            // recorded instead of a screen. PagerFragment pages also note whether zoom controls
            // are on.
            screens.add(row.equals("Quiz") ? dialogText() : page == null ? content() : content() + " "
                    + shadowOf(page).getLastLoadedUrl()
                    + (screen instanceof PagerFragment && page.getSettings().getBuiltInZoomControls() ? " zoom" : ""));
        }
        assertEquals(Arrays.asList("EventsListFragment", "FavoritesNotesByEventFragment", "SchedulePagerFragment",
                "SchedulePagerFragment", "SpeakersFragment", "SponsorsFragment", "ExhibitorsFragment", "AboutListFragment",
                "MapFeatureFragment", "InteractiveMapFeatureFragment",
                "PagerFragment https://example.org/riverside-hall/exhibition-floor zoom",
                "PagerFragment https://example.org/riverside-hall/news",
                "PagerFragment https://example.org/riverside-hall/social-wall",
                "WebViewFeatureFragment https://example.org/riverside-hall", "ContactScanFragment", "Can't find Fragment for this feature: "
                        + menu.mMenuListView.getAdapter().getItem(16)), screens);
        // The backend's analytics list shows that opening the f-web feature was reported.
        assertTrue(StubServerRule.await(stage().backendClient.get("analytics", List.class)).toString()
                .contains("featureId=f-web"));
        // No EventCodeFeature is in the config, so the static factory is checked directly.
        assertTrue(LeftMenuFragment.getFeatureFragment(menu.appMetadataHelper, menu.keenHelper,
                new EventCodeFeature(activity), activity) instanceof EventCodeFragment);

        // Starts a second activity on the event stage. Its screens go at indexes 16 to 18 after
        // the 16 above.
        start("ev-harbor");
        for (String row : Arrays.asList("Attendees", "Favorites & Notes", "Timeline")) {
            click(row);
            screens.add(content());
        }
        assertEquals(Arrays.asList("AttendeeFragment", "FavoritesNotesPagerFragment", "TimeLineFragment"),
                screens.subList(16, 19));
    }

    @Test
    public void myEventsMostRecentlyOpenedFirstOpenAndLeave() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Marks ev-northfield as opened before the start, so it precedes the never-opened Harbor
        // Tech Days in the menu.
        Utils.eventOpened("ev-northfield", preferences);
        start(null);
        waitUntil(() -> rows().contains("Harbor Tech Days"));
        assertEquals(Arrays.asList("Northfield Design Forum", "Harbor Tech Days"), rows().subList(16, 18));
        ListAdapter adapter = menu.mMenuListView.getAdapter();
        List<ReactiveDataFacade.EventCardTuple> events = new ArrayList<>(Arrays.asList(
                (ReactiveDataFacade.EventCardTuple) adapter.getItem(18), (ReactiveDataFacade.EventCardTuple) adapter.getItem(19)));

        // Opening an event starts a new activity with its id as an extra and records it as opened.
        // Sorting the two tuples again therefore puts ev-harbor first.
        click("Harbor Tech Days");
        assertEquals("ev-harbor", shadowOf(activity).getNextStartedActivity().getStringExtra(BaseAppActivity.ARG_EVENT_ID));
        Utils.sortEventsByLRU(events, preferences);
        assertEquals("ev-harbor", events.get(0).first.id);

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // No active network means offline. Confirming the leave then shows the no-connection
        // message and keeps the event.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Adapter position 18 is the Northfield row; its leave view is reused for the online
        // attempt below.
        View leave = adapter.getView(18, null, menu.mMenuListView).findViewById(R.id.leave);
        leave.performClick();
        assertEquals("Leave Northfield Design Forum? It will no longer be in your events.", dialogText());
        confirm();
        assertEquals("No internet connection. Please try again later.", dialogText());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        leave.performClick();
        confirm();
        waitUntil(() -> !rows().contains("Northfield Design Forum"));
        // After an online leave, the backend's events list no longer holds ev-northfield.
        assertFalse(StubServerRule.await(stage().backendClient.get("events", List.class)).toString().contains("ev-northfield"));
    }

    @Test
    public void countersShowNewMessagesAndNotificationsUpdatedInTheBackground() throws IOException {
        start(null);
        // The counters show counts padded with spaces; at this point that is 4 notifications and 2
        // messages.
        waitUntil(() -> " 4 ".equals(text(R.id.notifications_counter)) && " 2 ".equals(text(R.id.messages_counter)));
        assertEquals("Open the menu: new messages or notifications",
                activity.getToolbar().getNavigationContentDescription());

        // Appends two notifications before the closing bracket. That gives 6 in all, which the
        // counter shows as "5+", while messages go from 2 to 3.
        replace("notifications.json", "\n]", ",{\"type\": \"announcement\", \"id\": \"n-0006\", \"entry\": {\"text\": \"a\"}},"
                + "{\"type\": \"announcement\", \"id\": \"n-0007\", \"entry\": {\"text\": \"b\"}}]");
        replace("chat.json", "\n]", ",{\"id\": \"m-0005\", \"from\": {\"id\": \"b-lena\", \"attrs\": {\"name\": \"Lena\"}}, \"to\": {\"id\": \"b-robin\"}}]");
        // Five virtual seconds are enough to fire the background poll that reloads both counts.
        time.advanceTimeBy(5, TimeUnit.SECONDS);
        waitUntil(() -> "5+".equals(text(R.id.notifications_counter)) && " 3 ".equals(text(R.id.messages_counter)));

        activity.findViewById(R.id.messages_container).performClick();
        // Opening the messages hides their counter, so text() returns null.
        waitUntil(() -> text(R.id.messages_counter) == null);
        // One virtual minute lets the background sync run. The wait expects the backend's
        // briefcases to record last=m-0005, the message just added.
        time.advanceTimeBy(1, TimeUnit.MINUTES);
        waitUntil(() -> StubServerRule.await(stage().backendClient.get("briefcases", List.class)).toString()
                .contains("last=m-0005"));
    }

    private void replace(String file, String what, String by) throws IOException {
        Path path = data.resolve(file);
        // Replaces every occurrence, using the default charset both ways. If what is absent the
        // file is unchanged, and the later wait times out.
        Files.write(path, new String(Files.readAllBytes(path)).replace(what, by).getBytes());
    }

    @Test
    public void rulesOfTheHeaderThePersonalScheduleAndTheOpponent() {
        start(null);
        Profile verified = new Profile();
        verified.isVerified = true;
        Badge badge = new Badge();
        badge.id = "b-robin";
        badge.attrs = new Badge.Attrs();
        badge.attrs.firstName = "Robin";
        badge.attrs.lastName = "Hale";
        // Only a verified profile with a badge gives HAVE_BADGE and the badge's full name. A
        // missing badge or an unverified profile gives "Complete profile".
        assertEquals(ProfileState.HAVE_BADGE, menu.buildProfileTriple(verified, badge).first);
        assertEquals("Robin Hale", menu.buildProfileTriple(verified, badge).second);
        assertEquals("Complete profile", menu.buildProfileTriple(verified, null).second);
        assertEquals("Complete profile", menu.buildProfileTriple(new Profile(), badge).second);

        ScheduleFeature agenda = new ScheduleFeature();
        agenda.id = "f-agenda";
        agenda.settings = new ScheduleFeature.Settings();
        agenda.settings.isPersonalized = true;
        PersonalSchedulesResponse mine = new PersonalSchedulesResponse();
        // A personalized schedule is visible only when the user's schedules hold an entry under
        // its own id: null, empty and another feature's entry all hide it.
        assertFalse(LeftMenuFragment.isFeatureVisible(null, agenda));
        assertFalse(LeftMenuFragment.isFeatureVisible(mine, agenda));
        mine.put("f-other", Collections.singletonList("s1"));
        assertFalse(LeftMenuFragment.isFeatureVisible(mine, agenda));
        mine.put("f-agenda", Collections.singletonList("a1"));
        assertTrue(LeftMenuFragment.isFeatureVisible(mine, agenda));
        agenda.settings.isPersonalized = false;
        // A schedule that isn't personalized is visible even with no schedules at all.
        assertTrue(LeftMenuFragment.isFeatureVisible(null, agenda));

        Message message = new Message();
        message.from = badge;
        message.to = new Badge();
        // The opponent is the side whose id differs from the given one. from is b-robin, so asking
        // as b-robin returns to, and asking as b-jonas returns from.
        assertEquals(message.to, ConverstationsFragment.getOponent(message, "b-robin"));
        assertEquals(badge, ConverstationsFragment.getOponent(message, "b-jonas"));
    }
}
