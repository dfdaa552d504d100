/*
 * Drives the guide's feature screens inside a Robolectric-built MainActivity, with StubServerRule
 * serving the backend for each test. start loads the app config first. show swaps a fragment into
 * the content frame and drains the main looper. shown then reads back every visible text in layout
 * order. The search helper expands the toolbar's search item and types a query, so list tests can
 * check filtering. The speakers test also polls the backend client for the analytics event that a
 * search reports.
 */
package com.brivivel.android.app.fragments;

import static com.brivivel.android.app.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcelable;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.StubServerRule;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.dagger.components.DefaultAppStageComponent;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.guide.AboutDetailsFragment;
import com.brivivel.android.app.fragments.guide.ExhibitorsFragment;
import com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragment;
import com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragmentBuilder;
import com.brivivel.android.app.fragments.guide.SpeakersFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.page.InteractiveMapFeature;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.app2014apailstateconference.R;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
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

/**
 * The guide's feature screens (interactive map, feature lists and their search), shown in the
 * app's content frame as the menu shows them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideFeaturesTest {

    @Rule
    public final StubServerRule stub = new StubServerRule();

    private MainActivity activity;
    /**
     * The config the activity's provider returned. One test edits a feature object in it before
     * opening the screen, which only has an effect if the fragment reads this same object.
     */
    private AppStageConfig config;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // await blocks until the config observable yields, so every test begins with the config
        // loaded.
        config = await(activity.getHoustonProvider().getApplicationConfig());
    }

    /**
     * The same fragment comes back typed, so tests can reach its fields and views right after it
     * is on screen.
     */
    private <F extends BaseFragment> F show(F fragment) {
        activity.switchContent(fragment, null, true);
        // Draining the looper runs the fragment transaction and any posted work, so the fragment's
        // view exists when show returns.
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /**
     * The texts the view shows, in order.
     */
    static List<String> shown(View view) {
        List<String> texts = new ArrayList<>();
        // Views that are not VISIBLE are skipped together with all their children, so hidden
        // labels and pages add nothing.
        if (view.getVisibility() == View.VISIBLE) {
            // Empty TextViews are left out so that blank labels do not shift the expected lists.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            // Depth-first with the parent before its children, which yields layout order: the tab
            // strip first, then each page's title and its items.
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    private SearchView search(String query) {
        // The search item must be expanded before getActionView, so that the SearchView is
        // attached and its query listener is active.
        MenuItem item = activity.getToolbar().getMenu().findItem(R.id.action_search);
        item.expandActionView();
        SearchView searchView = (SearchView) item.getActionView();
        // submit is false, so only the text changes; the fragments filter on the typed text alone.
        searchView.setQuery(query, false);
        ShadowLooper.idleMainLooper();
        return searchView;
    }

    @Test
    public void interactiveMapShowsATabPerMapByPriorityWithTheItemsFoundById() {
        // The builder takes the feature id and the title that the action bar then shows.
        InteractiveMapFeatureFragment map = show(new InteractiveMapFeatureFragmentBuilder("f-floors", "Floor Plans").build());

        assertEquals("Floor Plans", activity.getSupportActionBar().getTitle());
        // the tabs, then each page: its title and its items (in the config's order)
        assertEquals(Arrays.asList("Ground Floor", "First Floor", "Ground Floor", "Opening Keynote", "Mara Ellison",
                "Circuit Garden", "First Floor", "Testing on Real Devices", "Bluestone Cloud", "Pinecode"), shown(map.getView()));
        // several ids: in the order of the config, unknown ones left out; of a personalized
        // schedule only the sessions of the user's personal schedule (a1, a3)
        List<String> found = new ArrayList<>();
        // Four ids go in and two items come out; every returned item must be a SearchableItem for
        // the cast to hold.
        for (Parcelable item : map.getItemsById(Arrays.asList("a2", "spn1", "a1", "none"))) {
            found.add(((SearchableItem) item).getSearchableText());
        }
        assertEquals(Arrays.asList("Mentoring: Career Paths", "Bluestone Cloud"), found);
    }

    @Test
    public void aFeatureWithoutMapsShowsTheErrorState() {
        ((InteractiveMapFeature) config.data.getFeatureById("f-floors")).maps = Collections.emptyList();

        // Because the maps list was emptied before the fragment was built, the view holds nothing
        // but the error text.
        InteractiveMapFeatureFragment map = show(new InteractiveMapFeatureFragmentBuilder("f-floors", "Floor Plans").build());

        assertEquals(Collections.singletonList(activity.getString(R.string.error_loading)), shown(map.getView()));
    }

    @Test
    public void speakersFilterByTheTypedQueryAStableQueryIsReportedATapOpensTheSpeaker() {
        SpeakersFragment speakers = show(AbstractFeatureFragment.create(
                (SpeakersFeature) config.data.getFeatureById("f-speakers"), SpeakersFragment.class, activity));
        assertEquals("Speakers", activity.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Mara Ellison", "Chief Architect, Lumen Works", "Tobias Renner", "Design Lead, Fernbrook Labs",
                "Priya Natarajan", "Test Engineer, Quillfield"), shown(speakers.mRecyclerView));

        // The match ignores case: "REN" is found only inside the second speaker's surname, so one
        // name and its subtitle remain.
        SearchView searchView = search("REN");
        assertEquals(Arrays.asList("Tobias Renner", "Design Lead, Fernbrook Labs"), shown(speakers.mRecyclerView));

        // reported once the query stays 2 s
        DefaultAppStageComponent stage = (DefaultAppStageComponent) activity.getAppStageComponent();
        // The loop busy-polls the analytics collection, allowing three times the 2 s quiet period
        // for the upload. If one response holds several feature_search events, the last one wins.
        JsonNode report = null;
        for (long end = System.currentTimeMillis() + 6000; report == null && System.currentTimeMillis() < end; ) {
            for (JsonNode event : await(stage.backendClient.get("analytics", JsonNode.class))) {
                if ("feature_search".equals(event.path("collection").asText())) {
                    report = event;
                }
            }
        }
        assertEquals("REN", report.path("query").asText());
        assertEquals("f-speakers", report.path("featureId").asText());

        // closing the search shows every speaker again
        searchView.setQuery("", false);
        activity.getToolbar().getMenu().findItem(R.id.action_search).collapseActionView();
        ShadowLooper.idleMainLooper();
        // 6 is three speakers with two texts each, a name and a subtitle.
        assertEquals(6, shown(speakers.mRecyclerView).size());

        // Child 0 is the first speaker's row; clicking it replaces the content with that speaker's
        // AboutDetailsFragment.
        speakers.mRecyclerView.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getContentFragment() instanceof AboutDetailsFragment);
        assertTrue(shown(activity.getContentFragment().getView()).contains("Mara Ellison"));
    }

    @Test
    public void groupedExhibitorsAlsoMatchByGroupNameAndUngroupedOnesAsUncategorized() {
        ExhibitorsFragment exhibitors = show(AbstractFeatureFragment.create(
                (ExhibitorsFeature) config.data.getFeatureById("f-exhibitors"), ExhibitorsFragment.class, activity));

        // Each search call expands the item again and replaces the query, so the three checks do
        // not depend on each other. "hardw" can only match through a group name, "uncategorized"
        // matches the exhibitor without a group, and "pine" matches an exhibitor's own name.
        search("hardw");
        assertEquals(Collections.singletonList("Circuit Garden"), shown(exhibitors.mRecyclerView));
        search("uncategorized");
        assertEquals(Collections.singletonList("Paper Owl Press"), shown(exhibitors.mRecyclerView));
        search("pine");
        assertEquals(Collections.singletonList("Pinecode"), shown(exhibitors.mRecyclerView));
    }
}
