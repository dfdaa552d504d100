/*
 * Drives the favorites-and-notes screens in MainActivity, and once in GuideActivity, against the
 * rule's server, and checks what the views display. Each test first syncs the briefcase or profile
 * through StubServerRule.await, then switches content. It then polls with waitFor, which steps the
 * main looper and the sliding panel frame by frame, until the UI reaches the expected state. The
 * texts helper flattens the visible TextViews of a view tree into one list, so a single assertion
 * can compare a whole strip, with labels and counts interleaved. The view helpers look their views
 * up again on each call, because switching content replaces the pager and its children.
 */
package com.brivivel.android.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.StubServerRule;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.bookmarks.BookmarksEvent;
import com.brivivel.android.app.dagger.components.DefaultAppStageComponent;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardListFragment;
import com.brivivel.android.app.model.briefcase.BookmarkableBriefcase;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.app2014apailstateconference.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import rx.functions.Func0;

/**
 * Favorites & notes (the pager, its favorites tab, the screen by event) shown in the app the way
 * the left menu opens them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * The server answers the sync, update and pull-to-refresh calls the tests make; the last test
     * stops it so that a sync fails.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Set up in a field initializer, so each test method gets its own created, started and resumed
     * activity, since JUnit builds a new instance per test.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * The app-level stage, with a null event id; stage(eventId) is used for the per-event stages
     * of ev-northfield and ev-harbor.
     */
    private final DefaultAppStageComponent app = stage(null);

    /**
     * Asks the application for the stage component of app "guide-app" and the given event, casting
     * the result to DefaultAppStageComponent.
     */
    private DefaultAppStageComponent stage(String eventId) {
        return (DefaultAppStageComponent) BaseBrivivelApplication.getApp(activity)
                .getOrCreateAppStageComponent("guide-app", eventId);
    }

    /**
     * Runs the main looper until the condition holds (at most 20 s).
     */
    private void waitFor(Func0<Boolean> condition) {
        // The bound is wall-clock time. When it runs out the loop simply stops, so a condition
        // that never holds fails in the assertion that follows, not here.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            // a frame: time goes on, and sliding panels move as when drawn
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            // Looked up again on every frame and null-checked, because the current content may
            // have no sliding layout, as with the by-event list.
            SlidingUpPanelLayout panel = activity.findViewById(R.id.sliding_layout);
            if (panel != null) {
                panel.computeScroll();
            }
            // Lets real time pass between frames so that work off the main thread, such as server
            // responses, can progress; each frame also moves the looper clock by 16 ms.
            LockSupport.parkNanos(2_000_000L);
        }
        // One more idle after the condition holds runs whatever is already due, so assertions see
        // settled views.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The texts the view shows, in order.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A null view and any view that is INVISIBLE or GONE give an empty list, together with
        // their whole subtree; openPager's wait relies on this while the tabs are not yet there.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return texts;
        } else if (view instanceof TextView) {
            // Example: a tab strip of two tabs, each with a label and a count, gives [Favorites,
            // 4, Notes, 1].
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            // Depth-first in child order, so the list follows layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Shows the pager of the app or of an event, with the stage's config saved, as the app has it.
     */
    private void openPager(FavoritesNotesPagerFragment pager, String eventId) {
        // Blocks until the stage's application config request completes, before the pager is
        // shown.
        StubServerRule.await(stage(eventId).houstonProvider.getApplicationConfig());
        activity.switchContent(pager);
        // Four texts means both tabs show a label and a count; a non-empty group list means the
        // feature groups were filled.
        waitFor(() -> texts(tabs()).size() == 4 && !texts(groups()).isEmpty());
    }

    private View tabs() {
        return activity.findViewById(R.id.tab_layout);
    }

    private SlidingUpPanelLayout panel() {
        return activity.findViewById(R.id.sliding_layout);
    }

    private ViewGroup groups() {
        // The groups are the sliding layout's second child, index 1.
        return (ViewGroup) panel().getChildAt(1);
    }

    private View favorites() {
        Fragment pager = activity.getContentFragment();
        // The pager's first child fragment is the favorites tab; the notes tab is the second, read
        // at index 1 later. This assumes the content fragment is the pager.
        return pager.getChildFragmentManager().getFragments().get(0).getView();
    }

    private List<String> favoritesShown() {
        return texts(favorites().findViewById(R.id.recycler_view));
    }

    @Test
    public void bookmarksShowByFeatureWithTabCountsAndGroupsThatFilterBothTabs() {
        // the user's briefcase from the backend: sessions s2 and s4, speaker sp1 (bookmarked and in
        // a note), exhibitor ex1
        StubServerRule.await(app.briefcaseHelper.sync());
        openPager(FavoritesNotesPagerFragment.newInstance("guide-app", null), null);
        waitFor(() -> favoritesShown().contains("Building Offline-First Apps"));
        // With the All group, the list starts with a group header, then a date row, then the
        // session.
        assertEquals(Arrays.asList("Schedule", "Tuesday, June 2", "Building Offline-First Apps"), favoritesShown().subList(0, 3));
        assertEquals(Arrays.asList("Favorites", "4", "Notes", "1"), texts(tabs()));
        // The All count is the sum of the group counts: 2 + 2 + 1 = 5.
        assertEquals(Arrays.asList("All", "5", "Schedule", "2", "Speakers", "2", "Exhibitors", "1"), texts(groups()));

        // a bookmark made while the screen shows joins the counts and gets its group
        app.bookmarkController.toggleBookmark("spn1");
        waitFor(() -> texts(groups()).contains("Sponsors"));
        // The new Sponsors group lands between Speakers and Exhibitors; All goes from 5 to 6 and
        // the favorites tab from 4 to 5.
        assertEquals(Arrays.asList("All", "6", "Schedule", "2", "Speakers", "2", "Sponsors", "1", "Exhibitors", "1"),
                texts(groups()));
        assertEquals("5", texts(tabs()).get(1));

        // the toolbar's selector opens the groups; picking one closes them and filters both tabs
        activity.findViewById(R.id.feature_selector).performClick();
        waitFor(() -> panel().getPanelState() == PanelState.EXPANDED);
        // One child per group row, so index 4 is Exhibitors in the order All, Schedule, Speakers,
        // Sponsors, Exhibitors.
        groups().getChildAt(4).performClick();
        // Waits for both the hidden panel and the new counts, since the two change separately.
        waitFor(() -> panel().getPanelState() == PanelState.HIDDEN && texts(tabs()).equals(
                Arrays.asList("Favorites", "1", "Notes", "0")));
        assertEquals(Arrays.asList("Favorites", "1", "Notes", "0"), texts(tabs()));
        assertEquals("Exhibitors", ((TextView) activity.findViewById(R.id.feature_name)).getText().toString());
        assertEquals("Circuit Garden", favoritesShown().get(0));
    }

    @Test
    public void aQueryFiltersTheFavoritesAndAnEmptyResultSaysWhy() {
        StubServerRule.await(app.briefcaseHelper.sync());
        // The event id goes both to the pager and to the stage whose config is awaited.
        openPager(FavoritesNotesPagerFragment.newInstance("guide-app", "ev-northfield"), "ev-northfield");
        // Taken once here; the same view object is polled after the query changes.
        View empty = favorites().findViewById(R.id.empty);
        // Bookmarks made through the event's own stage show up in the open event pager.
        stage("ev-northfield").bookmarkController.toggleBookmark("a-lena");
        stage("ev-northfield").bookmarkController.toggleBookmark("n-spn1");
        waitFor(() -> favoritesShown().contains("Kestrel Print Co."));
        MenuItem search = activity.getToolbar().getMenu().findItem(R.id.action_search);
        search.expandActionView();
        SearchView searchView = (SearchView) search.getActionView();
        // Passing false filters without submitting the query, as while typing.
        searchView.setQuery("lena", false);
        waitFor(() -> !favoritesShown().contains("Kestrel Print Co."));
        // Only the attendee group header and the matching attendee remain, and the favorites count
        // drops to 1.
        assertEquals(Arrays.asList("Attendees", "Lena Okafor"), favoritesShown().subList(0, 2));
        assertEquals("1", texts(tabs()).get(1));

        searchView.setQuery("nobody", false);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // With a query active, the empty view shows no_search_result; without one it shows
        // no_favorites, as checked later.
        assertEquals(Arrays.asList(activity.getString(R.string.no_search_result)), texts(empty));
    }

    @Test
    public void openedForAFeatureATapOpensTheItemModallyAndBackClosesTheGroupsFirst() {
        // opened for a feature (the user's briefcase has speaker sp1), the pager picks its group
        StubServerRule.await(app.briefcaseHelper.sync());
        // This overload takes a context and a feature id instead of an app and event id.
        openPager(FavoritesNotesPagerFragment.newInstance(activity, "f-speakers"), null);
        // The size check keeps get(0) from failing while the list is still empty.
        waitFor(() -> favoritesShown().size() > 1 && favoritesShown().get(0).equals("Mara Ellison"));
        assertFalse(favoritesShown().contains("Building Offline-First Apps"));
        assertEquals("Speakers", ((TextView) activity.findViewById(R.id.feature_name)).getText().toString());
        ViewGroup list = favorites().findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        // Robolectric records the intent instead of starting it, so the pager stays the current
        // content.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModalEventActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("guide-app", details.getStringExtra(BaseAppActivity.ARG_APP_ID));

        activity.findViewById(R.id.feature_selector).performClick();
        waitFor(() -> panel().getPanelState() == PanelState.EXPANDED);
        // Back with the groups expanded only hides the panel and leaves the pager in place.
        activity.onBackPressed();
        waitFor(() -> panel().getPanelState() == PanelState.HIDDEN);
        assertTrue(activity.getContentFragment() instanceof FavoritesNotesPagerFragment);
        // with the groups closed, back is left to the activity; in the guide it goes to the start
        assertFalse(activity.getContentFragment().onBackPressed());
        // A separate GuideActivity shows what the activity does with back once the fragment passes
        // it on.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.switchContent(FavoritesNotesPagerFragment.newInstance("guide-app", null), null, true);
        waitFor(() -> guide.getContentFragment() instanceof FavoritesNotesPagerFragment);
        guide.onBackPressed();
        // In the guide, back from the pager leads to GuideDashboardListFragment.
        waitFor(() -> guide.getContentFragment() instanceof GuideDashboardListFragment);
        assertTrue(guide.getContentFragment() instanceof GuideDashboardListFragment);
    }

    @Test
    public void aNonSocialAppOffersNoPullToRefreshOnceTheProfileIsIn() throws ReflectiveOperationException {
        // the app stage's helper tells its screens that the app is not social
        java.lang.reflect.Field helper = DefaultAppStageComponent.class.getField("appMetadataHelper");
        helper.setAccessible(true);
        helper.set(app, new AppMetadataHelper(activity) {
            @Override
            public boolean isSocial() {
                return false;
            }
        });
        StubServerRule.await(app.profileDataset.update());
        FavoritesNotesByEventFragment byEvent = new FavoritesNotesByEventFragment();
        activity.switchContent(byEvent);
        waitFor(() -> byEvent.getView() != null);
        // mSwipeRefreshLayout is read directly, which the shared package allows.
        assertFalse(byEvent.mSwipeRefreshLayout.isEnabled());
        // nor do the pager's favorites and notes tabs
        openPager(FavoritesNotesPagerFragment.newInstance("guide-app", null), null);
        // Checks every child fragment of the pager, so both the favorites and the notes tab.
        for (Fragment tab : activity.getContentFragment().getChildFragmentManager().getFragments()) {
            assertFalse(tab.getView().findViewById(R.id.swipe_layout).isEnabled());
        }
    }

    @Test
    public void byEventListsTheEventsWithBookmarksAndOpensTheirPager() throws Exception {
        // an entry of an event the backend does not know is left out
        BookmarkableBriefcase gone = new BookmarkableBriefcase();
        // A local-only entry whose event, ev-gone, the backend does not know; the list below has
        // just three rows, so it is left out.
        gone.id = "bookmark:x1";
        gone.event = "ev-gone";
        gone.attrs = new BookmarkableBriefcase.Attrs();
        gone.attrs.item = "x1";
        app.briefcaseHelper.saveLocal(gone);
        FavoritesNotesByEventFragment byEvent = new FavoritesNotesByEventFragment();
        activity.switchContent(byEvent);
        waitFor(() -> byEvent.getView() != null);
        assertEquals("Favorites & Notes", activity.getSupportActionBar().getTitle().toString());

        // pull to refresh syncs with the backend, which has bookmarks and notes in the app and in two
        // events, attendee Jonas bookmarked in both
        waitFor(byEvent.mSwipeRefreshLayout::isEnabled);
        StubServerRule.pullToRefresh(byEvent.mSwipeRefreshLayout);
        // Six texts means three rows, each a name and a count.
        waitFor(() -> texts(byEvent.mRecyclerView).size() == 6);
        assertEquals(Arrays.asList("Conference Guide", "4", "Harbor Tech Days", "2", "Northfield Design Forum", "1"),
                texts(byEvent.mRecyclerView));
        assertFalse(byEvent.mSwipeRefreshLayout.isRefreshing());

        // the app's own entry comes first, the others by name
        List<BookmarksEvent> events = new ArrayList<>(Arrays.asList(new BookmarksEvent("B", "ev-b", null, 1),
                new BookmarksEvent("Z", "guide-app", null, 1), new BookmarksEvent("A", "ev-a", null, 1)));
        // Sorts in place. An entry whose id is "guide-app" goes first whatever its name, and the
        // rest go by name: B, Z, A becomes Z, A, B.
        byEvent.sortEvents(events);
        assertEquals("[Z, A, B]", Arrays.asList(events.get(0).name, events.get(1).name, events.get(2).name).toString());

        // each event's pager shows what was counted for it, without a pull
        byEvent.mRecyclerView.getChildAt(1).performClick();
        waitFor(() -> activity.getContentFragment() instanceof FavoritesNotesPagerFragment
                && favoritesShown().contains("Ines Calloway") && texts(tabs()).contains("1"));
        assertEquals(Arrays.asList("Favorites", "2", "Notes", "1"), texts(tabs()));
        assertTrue(favoritesShown().contains("Jonas Whitford"));
        activity.onBackPressed();
        // Back returns to the same by-event fragment; the wait lets its three rows be laid out
        // again before the next click.
        waitFor(() -> activity.getContentFragment() == byEvent && byEvent.mRecyclerView.getChildCount() == 3);
        // Child 2 is the event counted 1, ev-northfield.
        byEvent.mRecyclerView.getChildAt(2).performClick();
        waitFor(() -> activity.getContentFragment() instanceof FavoritesNotesPagerFragment
                && favoritesShown().contains("Jonas Whitford"));
        assertEquals(Arrays.asList("Favorites", "1", "Notes", "0"), texts(tabs()));
        // nor does it list the note on Jonas written in the other event
        View notes = activity.getContentFragment().getChildFragmentManager().getFragments().get(1).getView();
        // Checked through the adapter, since an empty list would show no rows either way.
        assertEquals(0, ((RecyclerView) notes.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // once the event's only bookmark is removed, it has nothing bookmarked, while the other
        // event keeps its bookmark of the same attendee
        stage("ev-northfield").bookmarkController.toggleBookmark("a-jonas");
        StubServerRule.await(app.briefcaseHelper.sync());
        View empty = favorites().findViewById(R.id.empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(activity.getString(R.string.no_favorites)), texts(empty));
        assertEquals(Arrays.asList("Favorites", "0", "Notes", "0"), texts(tabs()));
        // Bookmarks are kept per event: removing the attendee in one event leaves the same item
        // bookmarked in ev-harbor.
        assertTrue(stage("ev-harbor").bookmarkController.isBookmarked("a-jonas"));

        // an attendee bookmarked in two events stays bookmarked in both after a sync
        stage("ev-harbor").bookmarkController.toggleBookmark("a-lena");
        stage("ev-northfield").bookmarkController.toggleBookmark("a-lena");
        StubServerRule.await(app.briefcaseHelper.sync());
        assertTrue(stage("ev-harbor").bookmarkController.isBookmarked("a-lena"));
        assertTrue(stage("ev-northfield").bookmarkController.isBookmarked("a-lena"));

        // a failed sync stops the spinner and tells the user
        activity.onBackPressed();
        waitFor(() -> activity.getContentFragment() == byEvent && byEvent.getView() != null);
        // With the server stopped, the sync started by the pull fails.
        stub.server.stop();
        StubServerRule.pullToRefresh(byEvent.mSwipeRefreshLayout);
        // The spinner has to stop on failure too; the latest toast then carries
        // can_not_update_favorites.
        waitFor(() -> !byEvent.mSwipeRefreshLayout.isRefreshing());
        assertEquals(activity.getString(R.string.can_not_update_favorites), ShadowToast.getTextOfLatestToast());
    }
}
