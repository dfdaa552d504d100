/*
 * Checks the app's list adapters by laying them out in a real RecyclerView or ListView under
 * Robolectric and reading the bound rows. A fresh MainActivity per test supplies the context, the
 * briefcase helper and the stage's controllers. Each test covers one adapter: grouped notes with
 * selection, notifications filtered by cleared events, track filters, and feature groups that keep
 * their selection. Two more cover the merge setups, one for RecyclerView and one for ListView,
 * built the way the screens build theirs. The helpers at the end lay lists out tall enough that
 * every row is bound, and build model objects with only the fields these adapters read.
 */
package com.brivivel.android.app.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseAdapter;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.adapters.guide.AboutAdapter;
import com.brivivel.android.app.adapters.guide.SpeakersAdapter;
import com.brivivel.android.app.adapters.guide.schedule.PersonalScheduleAdapter;
import com.brivivel.android.app.dagger.components.DefaultAppStageComponent;
import com.brivivel.android.app.model.attendee.LikeStory;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase$NoteAttrs;
import com.brivivel.android.app.model.briefcase.notes.ObjectTag;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.android.app.model.notifications.Announcement;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.widget.decorators.FavoritesAdapterItemDecoration;
import com.brivivel.app2014apailstateconference.R;
import com.commonsware.cwac.merge.MergeAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.mvdw.recyclerviewmergeadapter.adapter.RecyclerViewMergeAdapter;

/**
 * The app's adapters (and the merge adapters the screens build) in lists laid out as
 * the screens lay them out.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // Built anew before every test. The adapters under test take it as their context, and some
        // take its helpers as well.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void notesUnderSectionTitlesAreSelectedByAdapterPosition() {
        NoteBriefcase first = note("first", null);
        NoteBriefcase second = note("second", null);
        NoteBriefcase tagged = note("tagged", speaker("s1", "Mara Ellison"));
        DataUtils.SortedData<NoteBriefcase> notes = new DataUtils.SortedData<>();
        // groups gives the section order, and data maps each group name to its notes.
        notes.groups = Arrays.asList("Speakers", "Sessions");
        notes.data = new HashMap<>();
        notes.data.put("Speakers", Arrays.asList(first, second));
        notes.data.put("Sessions", Collections.singletonList(tagged));
        NotesAdapter adapter = new NotesAdapter(activity);
        adapter.setItems(notes);
        List<String> clicks = new ArrayList<>();
        adapter.setOnNoteClickListener(new NotesAdapter.OnNoteClickListener() {
            @Override
            public void onNoteClick(int position) {
                clicks.add("click " + position);
            }

            @Override
            public void onNoteLongClick(int position) {
                clicks.add("long " + position);
            }
        });
        RecyclerView list = laidOut(adapter);

        // The items are flattened as each group's title followed by its notes: 0 "Speakers", 1
        // first, 2 second, 3 "Sessions", 4 tagged.
        assertEquals(Arrays.asList("Speakers", first, second, "Sessions", tagged), adapter.getItems());
        // Type 1 marks a section title, and type 0 a note.
        assertEquals(Arrays.asList(1, 0, 0, 1, 0), viewTypes(adapter));
        assertEquals("Sessions", ((TextView) row(list, 3)).getText().toString());
        assertSame(tagged, adapter.getItem(4));
        // A tagged note shows the tagged speaker's name.
        assertEquals("Mara Ellison", text(row(list, 4), R.id.tag_name));
        row(list, 4).performClick();
        row(list, 1).performLongClick();
        // Both listeners receive the adapter position, with titles included in the count.
        assertEquals(Arrays.asList("click 4", "long 1"), clicks);

        // Selection is kept by adapter position, here for the notes at 1 and 4.
        adapter.toggleSelection(1);
        adapter.toggleSelection(4);
        // Laid out anew so the rows rebind with the selection.
        list = laidOut(adapter);
        assertEquals(2, adapter.getSelectedCount());
        assertTrue(adapter.getSelectedIds().get(4));
        // Row 2 is not selected, yet it shows its selection icon while other notes are selected;
        // after removeSelection the icon is gone again.
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.selection_icon).getVisibility());
        adapter.removeSelection();
        list = laidOut(adapter);
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.selection_icon).getVisibility());
    }

    @Test
    public void clearedNotificationsAreDropped() {
        // The announcements belong to events e1, e2 and e1, in that order.
        Notification n1 = announcement("n1", "e1");
        Notification n2 = announcement("n2", "e2");
        Notification n3 = announcement("n3", "e1");
        NotificationsAdapter adapter = new NotificationsAdapter(activity, new AppMetadataHelper(activity), activity.getBriefcaseHelper());
        adapter.swap(Arrays.asList(n1, n2, n3), new HashMap<>());
        // Header ids follow the event: both e1 announcements share 0, and the e2 one gets 1.
        assertEquals(Arrays.asList(0L, 1L, 0L), Arrays.asList(adapter.getHeaderId(0), adapter.getHeaderId(1), adapter.getHeaderId(2)));

        // e1 cleared up to n1: n1 goes, the later n3 stays
        activity.getBriefcaseHelper().clearNotification(n1);
        // Filtering happens at the swap, which is given the same full list again.
        adapter.swap(Arrays.asList(n1, n2, n3), new HashMap<>());
        assertEquals(Arrays.asList(n2, n3), adapter.getItems());

        // the header's clear button clears its event (an unknown event shows the app's name)
        View header = adapter.getHeaderView(1, null, new FrameLayout(activity));
        // Position 1 is now n3, of event e1, whose name the app does not know.
        assertEquals(activity.getString(R.string.app_name), text(header, R.id.event_name));
        header.findViewById(R.id.clear).performClick();
        // Clearing e1 drops n3 and leaves n2.
        assertEquals(Collections.singletonList(n2), adapter.getItems());

        // a row recycled from an announcement drops the announcement's black filter
        LikeStory like = new LikeStory();
        like.id = "n4";
        like.event = "e2";
        like.timestamp = new Date();
        like.entry = new LikeStory.Entry();
        like.entry.actor = new LikeStory.Actor();
        like.entry.actor.badge = new Badge();
        like.entry.actor.badge.attrs = new Badge.Attrs();
        like.entry.actor.badge.attrs.name = "Ana Ruiz";
        adapter.swap(Arrays.asList(n2, like), new HashMap<>());
        ListView parent = new ListView(activity);
        // This is the row for announcement n2, whose icon gets a colour filter.
        View row = adapter.getView(0, null, parent);
        assertTrue(((ImageView) row.findViewById(R.id.main_icon)).getColorFilter() != null);
        // Passing the row back as convertView reuses it for the like at position 1.
        assertSame(row, adapter.getView(1, row, parent));
        assertNull(((ImageView) row.findViewById(R.id.main_icon)).getColorFilter());
        // The like's text is built from the actor's badge name.
        assertEquals("Ana Ruiz liked your photo", text(row, R.id.text));
    }

    @Test
    public void tracksShowTheirCheckStateAndReportTaps() {
        // A mutable set that the adapter reads; "t1" starts out selected.
        Set<String> selected = new HashSet<>(Collections.singleton("t1"));
        TracksAdapter adapter = new TracksAdapter(activity, selected);
        List<Track> tapped = new ArrayList<>();
        adapter.setOnItemClickListener(tapped::add);
        Track all = track("id_all", "All tracks");
        Track t2 = track("t2", "Design");
        adapter.setItems(Arrays.asList(all, track("t1", "Security"), t2, track("id_none", "No track")));
        RecyclerView list = laidOut(adapter);

        // Only the all-tracks entry has view type 1.
        assertEquals(Arrays.asList(1, 0, 0, 0), viewTypes(adapter));
        // The all entry hides its circle, real tracks show theirs, and the none entry keeps the
        // circle's space with INVISIBLE.
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE, View.VISIBLE, View.INVISIBLE), Arrays.asList(
                circle(list, 0), circle(list, 1), circle(list, 2), circle(list, 3)));
        // t1, which is in the selected set, shows the active checkmark; t2 shows the inactive one.
        assertEquals(R.drawable.ic_checkmark_active, checkmark(list, 1));
        assertEquals(R.drawable.ic_checkmark_unactive, checkmark(list, 2));

        // the caller's set is read on the next bind
        row(list, 2).performClick();
        // The tap only reports the track; the caller adds t2 to its own set and notifies.
        selected.add("t2");
        adapter.notifyDataSetChanged();
        list = laidOut(adapter);
        // The listener received t2 once, and after the rebind t2 is checked.
        assertEquals(Collections.singletonList(t2), tapped);
        assertEquals(R.drawable.ic_checkmark_active, checkmark(list, 2));
        assertEquals("All tracks", text(row(list, 0), R.id.filter_name));
    }

    @Test
    public void selectedFeatureGroupIsKeptAcrossUpdates() {
        FeatureBriefcaseAdapter adapter = new FeatureBriefcaseAdapter(activity);
        List<FeatureBriefcaseGroup> tapped = new ArrayList<>();
        adapter.setBookmarksClickListener(tapped::add);
        FeatureBriefcaseGroup sessions = group("sessions", 2);
        adapter.setItemGroups(Arrays.asList(FeatureBriefcaseGroup.all(activity, 5), group("speakers", 3), sessions));
        // With nothing chosen yet, the first group, "all", is selected.
        assertEquals("all", adapter.getSelectedFeatureGroup().featureId);

        RecyclerView list = laidOut(adapter);
        row(list, 2).performClick();
        // Row 2 is the sessions group; tapping it both reports it and selects it.
        assertEquals(Collections.singletonList(sessions), tapped);
        assertEquals("sessions", adapter.getSelectedFeatureGroup().featureId);

        // a new list in another order keeps the selection; one without it falls back to the first
        adapter.setItemGroups(Arrays.asList(FeatureBriefcaseGroup.all(activity, 4), group("sessions", 1), group("speakers", 3)));
        // Selection is matched by feature id, not by position: sessions moved from 2 to 1 and
        // stays selected.
        assertEquals("sessions", adapter.getSelectedFeatureGroup().featureId);
        list = laidOut(adapter);
        // Only the selected row is checked.
        assertEquals(Arrays.asList(false, true, false), Arrays.asList(checked(list, 0), checked(list, 1), checked(list, 2)));
        adapter.setItemGroups(Arrays.asList(FeatureBriefcaseGroup.all(activity, 3), group("speakers", 3)));
        assertEquals("all", adapter.getSelectedFeatureGroup().featureId);
        // Selects by feature id; speakers is now at position 1.
        adapter.setSelectedFeature("speakers");
        assertEquals("speakers", adapter.getSelectedFeatureGroup().featureId);

        // a row bound as the selected one, then rebound for another row, drops the badge's tint
        RecyclerView.Adapter rows = adapter;
        // View type 0 is a plain group row.
        RecyclerView.ViewHolder holder = rows.createViewHolder(list, 0);
        // Position 1 is the selected speakers group, so its badge gets a tint.
        rows.onBindViewHolder(holder, 1);
        View badge = holder.itemView.findViewById(R.id.briefcase_count);
        // Reads the tint field of the badge background's constant state by reflection.
        assertTrue(ReflectionHelpers.getField(badge.getBackground().getConstantState(), "mTint") != null);
        // Rebound to the unselected "all" group, the same holder must lose the tint.
        rows.onBindViewHolder(holder, 0);
        assertNull(ReflectionHelpers.getField(badge.getBackground().getConstantState(), "mTint"));
    }

    @Test
    public void favoritesMergeShowsPiecesInOrderWithTheirDividers() {
        // The stage component the activity created supplies the real controllers the adapters
        // need.
        DefaultAppStageComponent component = (DefaultAppStageComponent) activity.getAppStageComponent();
        PersonalScheduleAdapter schedule = new PersonalScheduleAdapter(activity, component.sessionReminderController);
        schedule.setChangeItemWithoutConfirmation(true);
        // Two sessions on Monday and one on Tuesday; the adapter puts a day header before each
        // day.
        schedule.setItems(Arrays.asList(session("a", "Monday"), session("b", "Monday"), session("c", "Tuesday")));
        SpeakersAdapter speakers = new SpeakersAdapter(activity, component.bookmarkController,
                Arrays.asList(speaker("s1", "Mara Ellison"), speaker("s2", "Ana Ruiz")));
        // as FavoritesFragment.fillContent builds it: a title before each feature's adapter
        RecyclerViewMergeAdapter<RecyclerView.Adapter> merge = new RecyclerViewMergeAdapter<>(activity);
        merge.addView(title("Speakers"));
        merge.addAdapter(speakers);
        merge.addView(title("My schedule"));
        merge.addAdapter(schedule);
        RecyclerView list = laidOut(merge);
        FavoritesAdapterItemDecoration decoration = new FavoritesAdapterItemDecoration(
                activity.getResources().getDrawable(R.drawable.default_divider), activity);
        list.addItemDecoration(decoration);
        // The decoration is added after the first layout, so the list is measured and laid out
        // again for its offsets to apply.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);

        // A title, two speakers, a title, and the schedule's five rows (two day headers and three
        // sessions) make 9.
        assertEquals(9, merge.getItemCount());
        // Merge position 7 is local position 3 of the schedule (Monday, a, b, Tuesday), since 1 +
        // 2 + 1 = 4 rows come before the schedule.
        assertSame(schedule, merge.getAdapterOffsetForItem(7).mAdapter);
        assertEquals(3, merge.getAdapterOffsetForItem(7).mLocalPosition);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < merge.getItemCount(); i++) {
            View row = row(list, i);
            // Titles are bare TextViews; other rows hold their text in R.id.title.
            rows.add(row instanceof TextView ? ((TextView) row).getText().toString() : text(row, R.id.title));
        }
        assertEquals(Arrays.asList("Speakers", "Mara Ellison", "Ana Ruiz", "My schedule",
                "Monday", "a", "b", "Tuesday", "c"), rows);

        int divider = activity.getResources().getDrawable(R.drawable.default_divider).getIntrinsicHeight();
        int margin = (int) activity.getResources().getDimension(R.dimen.small_margin);
        List<Integer> bottoms = new ArrayList<>();
        for (int i = 0; i < merge.getItemCount(); i++) {
            android.graphics.Rect offsets = new android.graphics.Rect();
            decoration.getItemOffsets(offsets, row(list, i), list, null);
            bottoms.add(offsets.bottom);
        }
        // Expected bottom offsets per row: Mara gets a divider; b, the last of Monday, gets a
        // divider plus the margin; c, the last row, gets the margin alone. Every other row, titles
        // and day headers included, gets 0.
        assertEquals(Arrays.asList(0, divider, 0, 0, 0, 0, divider + margin, 0, margin), bottoms);

        // a bookmark set from a row is saved, and the row's change reaches the merged list
        row(list, 2).findViewById(R.id.bookmark_icon).performClick();
        // Row 2 is Ana Ruiz, speaker s2. The tap went through the bookmark controller, whose
        // cached set already holds s2.
        assertTrue(component.bookmarkController.isBookmarked("s2"));
        // Laid out again so the merged list rebinds the changed row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        assertTrue(row(list, 2).findViewById(R.id.bookmark_icon).isSelected());
        // Mara, who was never tapped, stays unselected.
        assertFalse(row(list, 1).findViewById(R.id.bookmark_icon).isSelected());
    }

    @Test
    public void listMergeShowsSectionsInOrderAndReportsTheirItems() {
        Speaker mara = speaker("s1", "Mara Ellison");
        Speaker ana = speaker("s2", "Ana Ruiz");
        // No bookmark controller is passed, since these rows are only read and tapped.
        SpeakersAdapter speakers = new SpeakersAdapter(activity, null, Arrays.asList(mara, ana));
        List<Object> innerTaps = new ArrayList<>();
        speakers.setOnItemClickListener(innerTaps::add);
        // Wraps the RecyclerView speakers adapter so it can sit in a ListView merge.
        AdapterAdapter<Speaker> speakerSection = new AdapterAdapter<>(activity, speakers);
        AboutSection venue = new AboutSection();
        venue.title = "Venue";
        AdapterAdapter<AboutSection> aboutSection = new AdapterAdapter<>(activity, new AboutAdapter(activity, Collections.singletonList(venue)));
        // as SearchEngine and the left menu build theirs: titles, sections, a disabled divider
        MergeAdapter merge = new MergeAdapter();
        TextView speakersTitle = title("Speakers");
        View divider = new View(activity);
        merge.addView(speakersTitle);
        merge.addAdapter(speakerSection);
        // false marks the divider as not enabled, so it cannot be tapped.
        merge.addView(divider, false);
        merge.addAdapter(aboutSection);
        List<Object> taps = new ArrayList<>();
        speakerSection.setOnItemClickListener(taps::add);

        // One title, two speakers, one divider and one about section make 5.
        assertEquals(5, merge.getCount());
        assertEquals(Arrays.asList(speakersTitle, mara, ana, divider, venue),
                Arrays.asList(merge.getItem(0), merge.getItem(1), merge.getItem(2), merge.getItem(3), merge.getItem(4)));
        assertEquals(Arrays.asList(true, true, true, false, true), Arrays.asList(merge.isEnabled(0),
                merge.isEnabled(1), merge.isEnabled(2), merge.isEnabled(3), merge.isEnabled(4)));
        // Each added view has its own type, and each section one type for its rows: 0 title, 1
        // speakers, 2 divider, 3 about.
        assertEquals(4, merge.getViewTypeCount());
        assertEquals(Arrays.asList(0, 1, 1, 2, 3), Arrays.asList(merge.getItemViewType(0),
                merge.getItemViewType(1), merge.getItemViewType(2), merge.getItemViewType(3), merge.getItemViewType(4)));

        ListView parent = new ListView(activity);
        // getView without a convertView builds the row through the wrapped adapter.
        View row = merge.getView(2, null, parent);
        assertEquals("Ana Ruiz", text(row, R.id.title));
        assertEquals("Venue", text(merge.getView(4, null, parent), R.id.title));
        // the section's listener replaces the row's own
        row.performClick();
        assertEquals(Collections.singletonList(ana), taps);
        // The inner adapter's own listener saw nothing.
        assertTrue(innerTaps.isEmpty());

        // a change in a piece reaches the list
        final int[] changes = {0};
        merge.registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // Changing the inner adapter's items notifies the wrapper, and through it the merge,
        // exactly once.
        speakers.setItems(Collections.singletonList(mara));
        assertEquals(1, changes[0]);
        // With one speaker fewer, there are 4 positions.
        assertEquals(4, merge.getCount());
        // The disabled divider means not all items are enabled.
        assertFalse(merge.areAllItemsEnabled());
    }

    /**
     * 480 × 3000 px with exact specs, tall enough that every row in these tests is bound, since
     * row() only finds bound holders.
     */
    private RecyclerView laidOut(RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Throws NullPointerException when the position has no bound view holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<Integer> viewTypes(RecyclerView.Adapter adapter) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        return types;
    }

    private static int circle(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.track_circle).getVisibility();
    }

    private static int checkmark(RecyclerView list, int position) {
        TextView name = row(list, position).findViewById(R.id.filter_name);
        // Index 2 is the right-hand drawable, and the shadow reports which resource it was created
        // from.
        return org.robolectric.Shadows.shadowOf(name.getCompoundDrawables()[2]).getCreatedFromResId();
    }

    private static boolean checked(RecyclerView list, int position) {
        return ((CheckedTextView) row(list, position).findViewById(R.id.briefcase_count)).isChecked();
    }

    private TextView title(String text) {
        // Builds a title the way the screens do, through Utils.generateTitle.
        return com.brivivel.android.app.utils.Utils.generateTitle(activity, null, text);
    }

    private static NoteBriefcase note(String text, Object tagged) {
        NoteBriefcase note = new NoteBriefcase();
        note.id = text;
        note.attrs = new NoteBriefcase$NoteAttrs();
        note.attrs.text = text;
        if (tagged != null) {
            note.attrs.tag = new ObjectTag();
            // tagged must be a Speaker; any other object fails this cast.
            note.attrs.tag.object = (Speaker) tagged;
        }
        return note;
    }

    private static Speaker speaker(String id, String name) {
        Speaker speaker = new Speaker();
        speaker.id = id;
        speaker.name = name;
        return speaker;
    }

    private static Session session(String title, String day) {
        Session session = new Session();
        // The title doubles as the id, so each session is distinct and reads back by its title.
        session.id = title;
        session.title = title;
        // dayName decides which day header the session goes under.
        session.dayName = day;
        return session;
    }

    private static Announcement announcement(String id, String event) {
        Announcement announcement = new Announcement();
        announcement.id = id;
        announcement.event = event;
        announcement.timestamp = new Date();
        announcement.entry = new Announcement.Entry();
        announcement.entry.text = "News " + id;
        return announcement;
    }

    private static Track track(String id, String title) {
        Track track = new Track();
        track.id = id;
        track.title = title;
        // Every track gets the same colour; the tests look only at visibility and checkmarks.
        track.color = "#2E7D32";
        return track;
    }

    private static FeatureBriefcaseGroup group(String featureId, int count) {
        // featureId fills two of the constructor's arguments, and count goes in unchanged.
        return new FeatureBriefcaseGroup(count, featureId, featureId, null, "speakers");
    }
}
