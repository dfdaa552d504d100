/*
 * Opens the search screen, the notification center and the schedule's track filter in a
 * MainActivity, with StubServerRule providing the backend. Their data arrives asynchronously, so
 * each step ends in waitUntil, which keeps draining the main looper until a condition on the views
 * holds. rows inflates every adapter row to read its title. filterTitles, isChecked and
 * sessionTitles read the track filter's laid-out children and the schedule adapter's sessions. The
 * notification tests also read the briefcase helper and build a second stage component to check
 * what was persisted.
 */
package com.brivivel.android.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.StubServerRule;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.adapters.NotificationsAdapter;
import com.brivivel.android.app.adapters.guide.schedule.PersonalScheduleAdapter;
import com.brivivel.android.app.dagger.components.DefaultAppStageComponent;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragmentBuilder;
import com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;
import com.brivivel.android.app.model.briefcase.NotificationReadBriefcase;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.app2014apailstateconference.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The search, the notification center and the track filter (from the schedule's menu), opened in
 * the app the way it opens them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * JUnit creates a new instance of this class for each test method, so every test gets a fresh
     * activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Runs the main looper until the condition holds; fails after 10 s.
     */
    private static void waitUntil(BooleanSupplier condition) {
        // The deadline is only checked while the condition is false, so a condition that already
        // holds returns at once without idling.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round first runs the queued main-thread work, then parks 2 ms so that
            // background threads can post their results.
            ShadowLooper.idleMainLooper();
            LockSupport.parkNanos(2_000_000L);
        }
    }

    private static List<String> rows(ListAdapter adapter, ListView list) {
        List<String> rows = new ArrayList<>();
        // A null adapter yields an empty list instead of failing, so conditions can be evaluated
        // before the list is populated.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // With no convertView, every call inflates a fresh row. Rows that are themselves
            // TextViews, the section titles here, are read directly; item rows hold their name in
            // R.id.title.
            View row = adapter.getView(i, null, list);
            TextView text = row instanceof TextView ? (TextView) row : row.findViewById(R.id.title);
            rows.add(text.getText().toString());
        }
        return rows;
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void searchListsPeopleThenFeatureSectionsAndATapOpensTheItem() {
        activity.switchContent(new SearchFragment());
        ShadowLooper.idleMainLooper();
        ListView list = activity.findViewById(R.id.list);
        ((EditText) activity.findViewById(R.id.search_field)).setText("o");
        // A single "o" matches across people and features. Waiting for one known person ensures
        // the people section is in before the order is checked.
        waitUntil(() -> rows(list.getAdapter(), list).contains("Jonas Whitford"));

        List<String> rows = rows(list.getAdapter(), list);
        // the banned and the precreated attendee are left out; sections keep the type order
        assertEquals(Arrays.asList("People", "Robin Hale", "Jonas Whitford", "Lena Okafor", "Schedule"), rows.subList(0, 5));
        // The speakers section is found by index because its position depends on how many schedule
        // rows match; its first entry sits right after the header.
        int speakers = rows.indexOf("Speakers");
        assertEquals("Mara Ellison", rows.get(speakers + 1));
        assertTrue(rows.indexOf("Schedule") < speakers && speakers < rows.indexOf("Sponsors"));
        // The sticky header lags behind the list, so it is polled until it names the first
        // section.
        waitUntil(() -> "People".equals(text(R.id.header_text_view).getText().toString()));

        ((EditText) activity.findViewById(R.id.search_field)).setText("zzqx");
        // A query that matches nothing empties the adapter, and the header must then be GONE
        // rather than still showing the old section.
        waitUntil(() -> list.getAdapter().isEmpty());
        assertEquals(View.GONE, text(R.id.header_text_view).getVisibility());

        ((EditText) activity.findViewById(R.id.search_field)).setText("jonas");
        waitUntil(() -> rows(list.getAdapter(), list).contains("Jonas Whitford"));
        // Position 1 is the only person, after the section header at 0. The click opens that
        // profile, whose title is polled for.
        list.getAdapter().getView(1, null, list).performClick();
        waitUntil(() -> text(R.id.title) != null && "Jonas Whitford".equals(text(R.id.title).getText().toString()));
    }

    @Test
    public void notificationCenterGroupsByEventMarksReadAndClearingAnEventHidesItsNotifications() {
        activity.switchContent(NotificationCenterFragment.newInstance());
        StickyListHeadersListView[] list = new StickyListHeadersListView[1];
        // The one-element array lets the lambda both store and test the looked-up list. 5 is the
        // total number of notifications for both events.
        waitUntil(() -> (list[0] = activity.findViewById(R.id.list)) != null && list[0].getAdapter().getCount() == 5);
        NotificationsAdapter adapter = (NotificationsAdapter) list[0].getAdapter();

        // sent interleaved (harbor, northfield, harbor, northfield, harbor): one header each event
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is recorded as "headerId id": the header id tells the event group, and
            // within a group the ids run newest first.
            rows.add(adapter.getHeaderId(i) + " " + adapter.getItem(i).getId());
        }
        assertEquals(Arrays.asList("0 n-0005", "0 n-0003", "0 n-0001", "1 n-0004", "1 n-0002"), rows);
        // Position 2 still belongs to group 0, so this is the first event's header view.
        View harbor = adapter.getHeaderView(2, null, list[0]);
        assertEquals("Harbor Tech Days", ((TextView) harbor.findViewById(R.id.event_name)).getText().toString());
        List<String> read = new ArrayList<>();
        // Only the newest notification is recorded as read, in the version of a
        // NotificationReadBriefcase.
        activity.getBriefcaseHelper().forEach(NotificationReadBriefcase.class, b -> read.add(b.attrs.version));
        assertEquals(Collections.singletonList("n-0005"), read);

        // Copied before clearing so that the full set can be fed to a fresh adapter later.
        List<Notification> all = new ArrayList<>(adapter.getItems());
        // Clearing the first event removes its three rows: 5 − 3 = 2 remain, both from the other
        // event.
        harbor.findViewById(R.id.clear).performClick();
        assertEquals(2, adapter.getCount());
        assertEquals("ev-northfield", adapter.getItem(1).getEvent());

        // after a restart: a new stage component reads the briefcases back from the stage's store
        DefaultAppStageComponent restarted = new DefaultAppStageComponent(activity, activity.appId, null);
        NotificationsAdapter again = new NotificationsAdapter(activity, restarted.appMetadataHelper, restarted.briefcaseHelper);
        again.swap(all, Collections.emptyMap());
        assertEquals(2, again.getCount());
    }

    @Test
    public void aLikeNotificationOpensTheLikersOfItsPostAndALikerTheirProfile() {
        activity.switchContent(NotificationCenterFragment.newInstance());
        StickyListHeadersListView[] list = new StickyListHeadersListView[1];
        waitUntil(() -> (list[0] = activity.findViewById(R.id.list)) != null && list[0].getAdapter().getCount() == 5);
        // the newest: Lena liked post-7, which Jonas liked before
        list[0].getWrappedList().performItemClick(null, 0, 0);
        RecyclerView[] likers = new RecyclerView[1];
        // Waiting for two children as well as two items ensures that the liker rows are laid out
        // before one is clicked.
        waitUntil(() -> activity.getContentFragment() instanceof LikesListFragment
                && (likers[0] = activity.findViewById(R.id.recycler_view)) != null
                && likers[0].getAdapter().getItemCount() == 2 && likers[0].getChildCount() == 2);
        // The earlier liker comes first in the list.
        assertEquals("a-jonas", ((AttendeeAdapter) likers[0].getAdapter()).getItem(0).id);

        likers[0].getChildAt(0).performClick();
        waitUntil(() -> activity.getContentFragment() instanceof AttendeeProfileFragment);
        assertEquals("Jonas Whitford", text(R.id.title).getText().toString());
    }

    @Test
    public void trackFilterShowsTheCheckedTracksSessionsAndAllShowsAll() {
        activity.switchContent(SchedulePagerFragmentBuilder.newSchedulePagerFragment("f-schedule", "Schedule"));
        // The filter item exists only once the schedule fragment has added its menu, so the click
        // has to wait for it.
        waitUntil(() -> activity.getToolbar().getMenu().findItem(R.id.menu_filter_by_track) != null);
        shadowOf(activity).clickMenuItem(R.id.menu_filter_by_track);
        RecyclerView[] filters = new RecyclerView[1];
        // Four entries: an all-tracks row and three tracks. Waiting for the child count too
        // ensures that there are views to click.
        waitUntil(() -> (filters[0] = activity.findViewById(R.id.filter_list)) != null
                && filters[0].getAdapter().getItemCount() == 4 && filters[0].getChildCount() == 4);
        // The schedule's session list behind the filter; its items may also be non-Session rows,
        // which sessionTitles skips.
        PersonalScheduleAdapter sessions = (PersonalScheduleAdapter) ((RecyclerView) activity.findViewById(R.id.list)).getAdapter();
        assertEquals(Arrays.asList("All tracks", "Development", "Design", "Business"), filterTitles(filters[0]));
        assertEquals(5, sessionTitles(sessions).size());

        // Child 2 is the second track. Its two sessions replace the five at once, but its check
        // mark moves only when the adapter rebinds, hence the wait.
        filters[0].getChildAt(2).performClick();
        assertEquals(Arrays.asList("Colour and Contrast in Practice", "Testing on Real Devices"), sessionTitles(sessions));
        waitUntil(() -> isChecked(filters[0], 2) && !isChecked(filters[0], 0));

        // The all-tracks row brings back all five sessions and takes the check mark back.
        filters[0].getChildAt(0).performClick();
        assertEquals(5, sessionTitles(sessions).size());
        waitUntil(() -> isChecked(filters[0], 0) && !isChecked(filters[0], 2));
    }

    private static List<String> filterTitles(RecyclerView filters) {
        List<String> titles = new ArrayList<>();
        // Only laid-out children are read, which is why callers wait for getChildCount to reach
        // the item count.
        for (int i = 0; i < filters.getChildCount(); i++) {
            titles.add(((TextView) filters.getChildAt(i).findViewById(R.id.filter_name)).getText().toString());
        }
        return titles;
    }

    private boolean isChecked(RecyclerView filters, int position) {
        TextView name = filters.getChildAt(position).findViewById(R.id.filter_name);
        // Index 2 is the right-hand compound drawable. getDrawable returns a new Drawable on each
        // call, but drawables from one resource share a ConstantState, so comparing the states
        // tells whether the active checkmark is shown.
        return name.getCompoundDrawables()[2].getConstantState()
                == activity.getResources().getDrawable(R.drawable.ic_checkmark_active).getConstantState();
    }

    private static List<String> sessionTitles(PersonalScheduleAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Schedule rows can be other objects besides sessions; only Session items are counted.
            Object item = adapter.getItem(i);
            if (item instanceof Session) {
                titles.add(((Session) item).title);
            }
        }
        return titles;
    }
}
