/*
 * Exercises the account screens inside a MainActivity, with StubServerRule serving the backend and
 * a SocialNetwork registered with the shared SocialNetworkManager. Tests switch the content
 * fragment, click views and answer dialogs read through ShadowDialog. waitFor then drains the main
 * looper until asynchronous results land. Because the manager is a process-wide singleton,
 * forgetNetworks empties its list after each test so that no network carries over. The last test
 * needs no UI: step builds datasets with fixed fetch results and asks FlowUtils which account
 * screen comes next.
 */
package com.brivivel.android.app.fragments.base;

import static com.brivivel.android.app.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.androidsocialnetworks.lib.SocialNetwork;
import com.androidsocialnetworks.lib.SocialNetworkManager;
import com.androidsocialnetworks.lib.SocialPerson;
import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.StubServerRule;
import com.brivivel.android.app.activities.LogoutActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.dagger.components.DefaultAppStageComponent;
import com.brivivel.android.app.fragments.LikesListFragmentBuilder;
import com.brivivel.android.app.fragments.login.CompleteProfileFragment;
import com.brivivel.android.app.fragments.login.LoginFragment;
import com.brivivel.android.app.fragments.settings.GeneralSettingsFragment;
import com.brivivel.android.app.model.briefcase.BaseBriefcase;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.app2014apailstateconference.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import rx.Observable;

/**
 * The account screens in the app against the backend stand-in: settings and logout, the image
 * pick of the complete-profile screen, the likes list, and the account steps.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Rule
    public final StubServerRule stub = new StubServerRule();

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Its current person has an avatar URL. Logout is expected to clear the person, and the image
     * pick dialog offers the avatar as a photo source.
     */
    private final SocialNetwork network = new SocialNetwork("Chirp", person("https://example.org/robin.png"));

    @After
    public void forgetNetworks() {
        // The manager outlives each test, so a network added here would otherwise appear in later
        // tests' dialogs.
        SocialNetworkManager.getInstance().getInitializedSocialNetworks().clear();
    }

    private static SocialPerson person(String avatarURL) {
        // Only avatarURL is set, since the tests read nothing else from the person.
        SocialPerson person = new SocialPerson();
        person.avatarURL = avatarURL;
        return person;
    }

    /**
     * Runs the main looper until the condition holds (at most 10 s).
     */
    private static void waitFor(BooleanSupplier condition) {
        // Each round drains the looper and then parks 2 ms for background work, stopping at the 10
        // s deadline.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            LockSupport.parkNanos(2_000_000L);
        }
        // The condition is checked once more after the loop, so a condition met in the last round
        // still passes.
        assertTrue(condition.getAsBoolean());
    }

    private String text(int id) {
        TextView view = activity.findViewById(id);
        // null while the view is not in the layout yet, so conditions can run before the screen
        // appears.
        return view == null ? null : view.getText().toString();
    }

    private static AlertDialog latestDialog() {
        // The last dialog Robolectric recorded; the cast expects a support AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void logoutAsksThenSignsOutAndTheLogoutScreenClearsTheUsersData() {
        // Registering the network gives logout a signed-in person to clear.
        SocialNetworkManager.getInstance().getInitializedSocialNetworks().add(network);
        BaseBrivivelApplication app = BaseBrivivelApplication.getApp(activity);
        AppStageComponent appStage = activity.getAppStageComponent();
        // Creating the event stage here makes it one of the stages whose stores logout must empty.
        AppStageComponent eventStage = app.getOrCreateAppStageComponent("guide-app", "ev-harbor");
        List<BaseBriefcase> synced = await(appStage.getBriefcaseHelper().sync());
        // At least one briefcase must exist, or the emptiness check after logout would prove
        // nothing.
        assertTrue(synced.size() > 0);
        await(eventStage.getBriefcaseHelper().sync());
        // Loading the profile as well gives logout cached profile data to drop.
        assertNotNull(await(((DefaultAppStageComponent) appStage).profileDataset.update()));

        activity.switchContent(GeneralSettingsFragment.newInstance("b-robin"));
        // The header text appears only once the profile has loaded.
        waitFor(() -> "Signed in as Robin Hale".equals(text(R.id.name)));

        // cancel keeps everything
        activity.findViewById(R.id.logout).performClick();
        assertEquals("Are you sure you want to log out?",
                ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
        // The negative button only dismisses: no activity is started and the network keeps its
        // person.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(network.getCurrentPerson());

        activity.findViewById(R.id.logout).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive answer, sign-out runs asynchronously, so the test waits for the
        // started activity before reading it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent logout = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogoutActivity.class.getName(), logout.getComponent().getClassName());
        // The intent carries the event ids to clean up, in this order.
        assertEquals(Arrays.asList("ev-harbor", "ev-northfield"), logout.getStringArrayListExtra("eventsList"));
        assertNull(network.getCurrentPerson());

        // Robolectric does not launch started activities, so the LogoutActivity is built from the
        // intent by hand. During setup it must restart MainActivity with FLAG_ACTIVITY_CLEAR_TASK
        // and finish itself.
        LogoutActivity logoutActivity = Robolectric.buildActivity(LogoutActivity.class, logout).setup().get();
        Intent start = shadowOf(logoutActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(logoutActivity.isFinishing());
        // For both stages, the old component's store must be empty. The application must also hand
        // out a new component whose profile is null and whose briefcase list is empty, so no
        // in-memory copy survives.
        for (AppStageComponent old : Arrays.asList(appStage, eventStage)) {
            DefaultAppStageComponent stage = (DefaultAppStageComponent) old;
            assertTrue(stage.stageStore.getAll().isEmpty());
            DefaultAppStageComponent fresh = (DefaultAppStageComponent) app.getOrCreateAppStageComponent(stage.appId, stage.eventId);
            assertNotSame(stage, fresh);
            assertNull(fresh.profileDataset.getUpdates().toBlocking().first());
            assertTrue(fresh.briefcaseHelper.getBriefcaseObservable().toBlocking().first().isEmpty());
        }
    }

    @Test
    public void imagePickDialogListsItsSourcesAndAChoiceReachesTheScreen() {
        SocialNetworkManager.getInstance().getInitializedSocialNetworks().add(network);
        // A network with a null person is added to show that it gets no entry: three sources, not
        // four.
        SocialNetworkManager.getInstance().getInitializedSocialNetworks()
                .add(new SocialNetwork("Logged out", null));
        CompleteProfileFragment fragment = new CompleteProfileFragment();
        activity.switchContent(fragment);
        ShadowLooper.idleMainLooper();
        assertEquals("Complete profile", activity.getSupportActionBar().getTitle().toString());

        activity.findViewById(R.id.photo).performClick();
        ListView list = latestDialog().getListView();
        assertEquals(3, list.getAdapter().getCount());
        // Each item is a Pair whose first element is the label.
        assertEquals("Take photo", ((Pair) list.getAdapter().getItem(0)).first);
        assertEquals("Choose from gallery", ((Pair) list.getAdapter().getItem(1)).first);
        assertEquals("Photo from Chirp", ((Pair) list.getAdapter().getItem(2)).first);
        // Position 2 takes the first network's avatar URL straight into mPhotoUri, without
        // starting an activity.
        list.performItemClick(null, 2, 2);
        assertEquals(Uri.parse("https://example.org/robin.png"), fragment.mPhotoUri);

        activity.findViewById(R.id.photo).performClick();
        latestDialog().getListView().performItemClick(null, 1, 1);
        // The gallery choice starts an ACTION_GET_CONTENT activity for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picked = Uri.parse("content://media/photo/7");
        // Delivering RESULT_OK with a content Uri makes mPhotoUri that Uri.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, fragment.mPhotoUri);
    }

    @Test
    public void likesListShowsWhoLikedTheItemOrItsEmptyStateAndWhenTheyCanNotBeLoaded() throws Exception {
        // post-7 has two likers on the server.
        activity.switchContent(new LikesListFragmentBuilder("post-7").build());
        waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            return list != null && list.getAdapter().getItemCount() == 2;
        });
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The likers keep the order the server lists them in.
        assertEquals("a-jonas", ((AttendeeAdapter) list.getAdapter()).getItem(0).id);
        assertEquals("a-lena", ((AttendeeAdapter) list.getAdapter()).getItem(1).id);
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
        assertEquals("Likes", activity.getSupportActionBar().getTitle().toString());

        // a pull with the backend down: the spinner stops, a message, the likers stay
        stub.server.stop();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_layout);
        // pullToRefresh triggers the refresh the way a swipe would. The failed reload must stop
        // the spinner, show a toast and keep the two rows.
        StubServerRule.pullToRefresh(swipe);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(activity.getString(R.string.can_not_load_likes), ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());

        // photo-3 has no likes, so only the empty view shows and the adapter holds 0 items.
        activity.switchContent(new LikesListFragmentBuilder("photo-3").build());
        waitFor(() -> activity.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void accountStepsAreLoginWithoutProfileThenCompleteProfileUntilVerifiedWithBadge() {
        Profile verified = new Profile();
        verified.isVerified = true;
        // No profile leads to login. An unverified profile leads to complete profile, and so does
        // a verified profile without a badge. A verified profile with a badge needs no screen, so
        // step returns null.
        assertEquals(LoginFragment.class, step(null, new Badge()).getClass());
        assertEquals(CompleteProfileFragment.class, step(new Profile(), new Badge()).getClass());
        assertEquals(CompleteProfileFragment.class, step(verified, null).getClass());
        assertNull(step(verified, new Badge()));
    }

    private static BaseAppFragment step(Profile profile, Badge badge) {
        // fetch is overridden to emit the given profile, or nothing when it is null, so update
        // publishes exactly that state.
        ProfileReactiveDataset profiles = new ProfileReactiveDataset(null) {
            @Override
            protected Observable<Profile> fetch() {
                return profile == null ? Observable.empty() : Observable.just(profile);
            }
        };
        BadgeReactiveDataset badges = new BadgeReactiveDataset(null) {
            @Override
            protected Observable<Badge> fetch() {
                return badge == null ? Observable.empty() : Observable.just(badge);
            }
        };
        // update starts both fetches, and draining the looper lets their results arrive before
        // FlowUtils is asked.
        profiles.update();
        badges.update();
        ShadowLooper.idleMainLooper();
        // firstOrDefault(null) turns an empty stream, meaning no step is needed, into null.
        return new FlowUtils(profiles, badges).loginOrCompleteProfileFragment().toBlocking().firstOrDefault(null);
    }
}
