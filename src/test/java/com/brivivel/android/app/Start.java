package com.brivivel.android.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the backend stand-in on a free loopback port, points the app's backend setting at it,
 * starts the app under Robolectric (its host here) and prints what the first screen shows:
 * {@code mvn -q test -Dtest=Start}. Not one of the tests (surefire runs it only when named).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void main() {
        System.out.println("Backend stand-in at " + stub.server.url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * The guide, the app's second way in: {@code mvn -q test -Dtest=Start#guide}. Named, not
     * referenced: GuideActivity comes into the build with the left menu, whose dispatch it uses.
     */
    @Test
    public void guide() {
        Class<? extends BaseAppActivity> guide;
        try {
            guide = Class.forName("com.brivivel.android.app.activities.GuideActivity").asSubclass(BaseAppActivity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("GuideActivity is not in the build yet: it comes in with the left menu");
            return;
        }
        BaseAppActivity activity = Robolectric.buildActivity(guide).setup().get();
        StubServerRule.await(activity.getHoustonProvider().getApplicationConfig());
        ShadowLooper.idleMainLooper();
        System.out.println("== GuideActivity ==");
        print(activity.getWindow().getDecorView(), "");
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
