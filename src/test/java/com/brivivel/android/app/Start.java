package com.brivivel.android.app;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.app2014apailstateconference.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.locks.LockSupport;

/**
 * Starts the backend stand-in on a free loopback port, points the app's backend setting at it,
 * starts the app under Robolectric (its host here) and prints what the first screen shows:
 * {@code mvn -q test -Dtest=Start}. Not one of the tests (surefire runs it only when named).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * On a tall screen, so that the whole menu shows.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void main() {
        System.out.println("Backend stand-in at " + stub.server.url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Data arrives asynchronously; without settling, the print would show the loading state.
        settle();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView(), "");
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Passing false skips the animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        settle();
        System.out.println("== its left menu ==");
        print(activity.findViewById(R.id.menu_frame), "");
    }

    /**
     * The guide, the app's second way in: {@code mvn -q test -Dtest=Start#guide}.
     */
    @Test
    public void guide() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Waits for the config the guide is built from, then runs the main looper once more so the
        // work posted on its arrival is done.
        StubServerRule.await(activity.getHoustonProvider().getApplicationConfig());
        ShadowLooper.idleMainLooper();
        System.out.println("== GuideActivity ==");
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * Runs the main looper for a second, while the screens get their data.
     */
    static void settle() {
        // 50 rounds of 20 ms pauses come to about one second, with pending main-looper tasks run
        // every round.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            LockSupport.parkNanos(20_000_000L);
        }
    }

    static void print(View view, String indent) {
        // GONE and INVISIBLE views are skipped together with all their children, so hidden covers
        // and closed frames do not print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of nesting adds two spaces.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
