package com.brivivel.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.app2014apailstateconference.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheAppStageWithToolbarContentAndMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof BrivivelApplication);
        // Started without intent extras, the activity falls back to the app id "guide-app" and no
        // event id.
        assertEquals("guide-app", activity.appId);
        assertEquals(null, activity.eventId);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Conference Guide", toolbar.getTitle().toString());
        assertNotNull(activity.findViewById(R.id.content_frame));
        assertNotNull(activity.findViewById(R.id.menu_frame));
    }
}
