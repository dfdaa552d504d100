/*
 * Checks helpers of Utils and DataUtils under Robolectric, which supplies a Context for
 * SharedPreferences and date formatting. Each test sets the public fields of model objects
 * directly and compares against an expected text or order, so the expected values spell out the
 * rules: how a query matches, how events are ordered by most recent opening as recorded in
 * preferences, how shared note text is laid out, and how grouped data flattens into list rows.
 */
package com.brivivel.android.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase$NoteAttrs;
import com.brivivel.android.app.model.briefcase.notes.ObjectTag;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.providers.ReactiveDataFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The rules the screens rest on: matching a query, the order of the user's events, the text notes
 * are shared as, the rows of grouped data.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * The Robolectric application context; Robolectric resets its SharedPreferences between tests,
     * so the recency record starts empty.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static Speaker speaker(String name) {
        Speaker speaker = new Speaker();
        speaker.name = name;
        return speaker;
    }

    @Test
    public void queryMatchesTrimmedAndCaseAsideAndAnEmptyOneMatchesAll() {
        // Leading and trailing spaces in the query are ignored and case does not matter: " keynote
        // " is found in "Opening Keynote", and "MARA" in the speaker name "Mara Ellison".
        assertTrue(Utils.match(" keynote ", "Opening Keynote"));
        assertTrue(Utils.match("MARA", speaker("Mara Ellison")));
        assertFalse(Utils.match("panel", "Opening Keynote"));
        // A speaker with no name matches no non-empty query, while a null or empty query matches
        // anything, even a null name or a null string.
        assertFalse(Utils.match("mara", speaker(null)));
        assertTrue(Utils.match(null, speaker(null)));
        assertTrue(Utils.match("", (String) null));
    }

    @Test
    public void eventsOpenedMostRecentlyComeFirstAndTheOthersKeepTheirOrder() {
        // eventOpened records into this preferences file and sortEventsByLRU reads from it, so
        // both calls must get the same one.
        SharedPreferences preferences = context.getSharedPreferences("lru", Context.MODE_PRIVATE);
        List<ReactiveDataFacade.EventCardTuple> events = new ArrayList<>();
        for (String id : Arrays.asList("a", "b", "c", "d")) {
            Event event = new Event();
            event.id = id;
            events.add(new ReactiveDataFacade.EventCardTuple(event));
        }
        // Opening c, then a, then c again makes c the most recent and a the next.
        Utils.eventOpened("c", preferences);
        Utils.eventOpened("a", preferences);
        Utils.eventOpened("c", preferences);

        // Sorts the list in place.
        Utils.sortEventsByLRU(events, preferences);

        StringBuilder order = new StringBuilder();
        for (ReactiveDataFacade.EventCardTuple tuple : events) {
            order.append(tuple.first.id);
        }
        // c and a come first by recency; b and d were never opened and keep their original
        // relative order after them.
        assertEquals("cabd", order.toString());
    }

    @Test
    public void notesAreSharedWithTheirTagTimeAndTextOneBlankLineApart() {
        NoteBriefcase tagged = new NoteBriefcase();
        // The expected text formats the timestamps with Utils' own functions, so the assertion
        // holds in any time zone or locale.
        tagged.timestamp = 1780390800000L;
        tagged.attrs = new NoteBriefcase$NoteAttrs();
        tagged.attrs.text = "Ask about sync.";
        tagged.attrs.tag = new ObjectTag();
        // The tag's object supplies the note's first line: here the speaker's name.
        tagged.attrs.tag.object = speaker("Mara Ellison");
        NoteBriefcase plain = new NoteBriefcase();
        plain.timestamp = 1780394400000L;
        plain.attrs = new NoteBriefcase$NoteAttrs();
        // This note has no tag, so its text starts with its time.
        plain.attrs.text = "Lunch at one.";

        String text = Utils.buildNotesShareText(context, Arrays.asList(tagged, plain));

        String time1 = Utils.formatLocalDateTime(context, Utils.getDateTimeFromTimestamp(tagged.timestamp));
        String time2 = Utils.formatLocalDateTime(context, Utils.getDateTimeFromTimestamp(plain.timestamp));
        // Each note is its tag's name if it has one, then its formatted time, then its text, one
        // per line; notes are separated by one blank line.
        assertEquals("Mara Ellison\n" + time1 + "\nAsk about sync.\n\n" + time2 + "\nLunch at one.", text);
    }

    @Test
    public void sortedDataGivesEachGroupsNameThenItsItemsAndLeavesEmptyGroupsOut() {
        // groups fixes the order of the rows; data maps each group name to its items.
        DataUtils.SortedData<String> sorted = new DataUtils.SortedData<>();
        sorted.groups = Arrays.asList("Speakers", "Sponsors", "Sessions");
        sorted.data = new HashMap<>();
        sorted.data.put("Speakers", Arrays.asList("n1", "n2"));
        sorted.data.put("Sponsors", new ArrayList<>());
        sorted.data.put("Sessions", Arrays.asList("n3"));

        // Sponsors has no items, so its name is left out as well: 2 group names plus 3 items give
        // 5 rows.
        assertEquals(Arrays.asList("Speakers", "n1", "n2", "Sessions", "n3"), sorted.flatten());
    }
}
