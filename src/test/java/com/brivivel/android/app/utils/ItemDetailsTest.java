/*
 * Drives MainActivity under Robolectric to open detail fragments built by
 * Utils.getItemDetailsFragment, with StubServerRule serving the data, and reads back the TextViews
 * they fill. The helper open swaps the fragment in and then polls the main looper until the
 * expected text appears, so details that load asynchronously can still be asserted.
 */
package com.brivivel.android.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.brivivel.android.app.StubServerRule;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.app2014apailstateconference.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.locks.LockSupport;

/**
 * An item's details screen, as Utils.getItemDetailsFragment gives it, opened in the app against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemDetailsTest {

    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Built in a field initializer, so each test method gets its own fully set-up activity,
     * because JUnit creates a new test instance per method.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Opens the item's details and gives the text of the view once it shows the expected text (or
     * after 10 s).
     */
    private String open(Object item, int viewId, String expected) {
        activity.switchContent(Utils.getItemDetailsFragment("Speakers", item));
        // The deadline caps the wait at 10 s; on timeout the last text read, possibly null, is
        // returned, so the caller's assertEquals fails showing what was actually on screen instead
        // of hanging.
        long end = System.currentTimeMillis() + 10000;
        String text = null;
        while (!expected.equals(text) && System.currentTimeMillis() < end) {
            // Runs the pending main-thread tasks before the lookup; the view is found again on
            // each pass because the fragment's layout may not exist yet on the first ones.
            ShadowLooper.idleMainLooper();
            TextView view = activity.findViewById(viewId);
            text = view == null ? null : view.getText().toString();
            // Sleeps 2 ms between polls so that work on other threads can progress.
            LockSupport.parkNanos(2_000_000L);
        }
        return text;
    }

    @Test
    public void sessionsAttendeesAndOtherItemsOpenTheirDetailsLoadedById() {
        Session session = new Session();
        session.id = "s4";
        assertEquals("Testing on Real Devices", open(session, R.id.title, "Testing on Real Devices"));
        // Read directly, without polling, once the title has matched, relying on the content being
        // in place by then.
        assertEquals("A lab tour.", ((TextView) activity.findViewById(R.id.content)).getText().toString());

        Attendee attendee = new Attendee();
        attendee.id = "a-lena";
        assertEquals("Lena Okafor", open(attendee, R.id.title, "Lena Okafor"));

        Speaker speaker = new Speaker();
        // The speaker gets no id, only the fields its details show.
        speaker.name = "Mara Ellison";
        speaker.description = "Architect of offline sync.";
        assertEquals("Architect of offline sync.", open(speaker, R.id.content, "Architect of offline sync."));
        assertEquals("Mara Ellison", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // Matches the "Speakers" argument passed to getItemDetailsFragment.
        assertEquals("Speakers", activity.getSupportActionBar().getTitle().toString());

        // An object with no details screen, here a plain String, yields null instead of a
        // fragment.
        assertNull(Utils.getItemDetailsFragment("Speakers", "no details"));
    }
}
