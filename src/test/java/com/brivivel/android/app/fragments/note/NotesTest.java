/*
 * Runs the notes screens inside a MainActivity, with StubServerRule serving briefcases, config and
 * attendees. Notes are NoteBriefcase objects in the activity's briefcase helper. sync pulls them
 * from the server, saveNote stores one locally with a tag built from an item, and note looks one
 * up by id in the helper's current list. Tests open screens with switchContent and press buttons
 * through click. waitFor then drains the main looper until loading or saving shows in the views.
 * rows, row and rowText read the notes list and the tag suggestions, and SearchHost wraps the
 * notes list in a searchable screen so tests can push queries.
 */
package com.brivivel.android.app.fragments.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.brivivel.android.app.StubServerRule;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.dagger.components.DefaultAppStageComponent;
import com.brivivel.android.app.fragments.base.SearchableFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.BaseBriefcase;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase$NoteAttrs;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.app2014apailstateconference.R;

import org.joda.time.DateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/**
 * The notes screens as the app opens them, against the backend stand-in: a note viewed, edited,
 * written for an item and tagged.
 */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @Rule
    public final StubServerRule stub = new StubServerRule();

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Blocks until the helper's sync completes, so the server's notes, note:1 among them, are in
     * the helper before a screen opens.
     */
    private void sync() {
        StubServerRule.await(activity.getBriefcaseHelper().sync());
    }

    /**
     * Runs the main looper until the condition holds (at most 10 s).
     */
    static void waitFor(BooleanSupplier condition) {
        // Each round drains the looper and parks 2 ms. The final assertTrue evaluates the
        // condition once more after the 10 s deadline, so a late success still passes.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            LockSupport.parkNanos(2_000_000L);
        }
        assertTrue(condition.getAsBoolean());
    }

    private String text(int id) {
        TextView view = activity.findViewById(id);
        // null while the view is not in the layout, so conditions can be polled before the screen
        // appears.
        return view == null ? null : view.getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Draining the looper after the click finishes the fragment transactions and posted work
        // that the click started.
        ShadowLooper.idleMainLooper();
    }

    private void saveNote(String id, String text, Object item) {
        NoteBriefcase note = new NoteBriefcase();
        note.id = id;
        // Every note is filed under the guide-app event, the same id that the tag below is built
        // with.
        note.event = "guide-app";
        note.attrs = new NoteBriefcase$NoteAttrs();
        note.attrs.text = text;
        // Utils.getItemAsTag turns the item into the tag that the note keeps; the tests later open
        // or list notes by that tag.
        note.attrs.tag = Utils.getItemAsTag("guide-app", item);
        // Stored through saveLocal only, without the server round trip that sync() runs.
        activity.getBriefcaseHelper().saveLocal(note);
    }

    private NoteBriefcase note(String id) {
        // Reads the helper's current briefcase list; the result is null when no briefcase has the
        // id.
        for (BaseBriefcase briefcase : StubServerRule.await(activity.getBriefcaseHelper().getBriefcaseObservable())) {
            if (briefcase.id.equals(id)) {
                return (NoteBriefcase) briefcase;
            }
        }
        return null;
    }

    @Test
    public void aNoteShowsItsTimeTextAndTagAndEditChangesItsText() {
        sync();
        activity.switchContent(new ViewNoteFragmentBuilder("note:1").build());
        waitFor(() -> "Ask about the offline sync library.".equals(text(R.id.note_text)));
        // The expected time is formatted from the note's stored timestamp with the same helper the
        // screen uses, so the check does not depend on the test's locale or time zone.
        assertEquals(Utils.formatLocalDateTime(activity, new DateTime(1780391400000L)), text(R.id.note_time));
        assertEquals("Mara Ellison", text(R.id.tag_name));

        // Edit replaces the view with NewNoteFragment, prefilled with the current text.
        click(R.id.note_edit);
        waitFor(() -> activity.getContentFragment() instanceof NewNoteFragment
                && "Ask about the offline sync library.".equals(text(R.id.note_text)));
        ((TextView) activity.findViewById(R.id.note_text)).setText("Ask about conflict merging.");
        // Saving returns to ViewNoteFragment, which must show the new text.
        click(R.id.note_save);
        waitFor(() -> activity.getContentFragment() instanceof ViewNoteFragment
                && "Ask about conflict merging.".equals(text(R.id.note_text)));
        assertEquals("Ask about conflict merging.", note("note:1").attrs.text);
        // only the text was edited: the note keeps its date
        assertEquals(1780391400000L, note("note:1").timestamp);
        // the briefcase list comes again (a sync) while the note is shown: still one tag chip
        StubServerRule.await(activity.getBriefcaseHelper().sync());
        ShadowLooper.idleMainLooper();
        // Exactly one child in note_tag shows that a second delivery of the list rebinds the tag
        // chip instead of adding another one.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.note_tag)).getChildCount());
    }

    @Test
    public void aNoteTagOpensTheTaggedItemOrAttendee() {
        sync();
        // Config and attendee data must be loaded so that the tag can be resolved to the full
        // speaker or attendee.
        StubServerRule.await(activity.getHoustonProvider().getApplicationConfig());
        StubServerRule.await(((DefaultAppStageComponent) activity.getAppStageComponent()).reactiveDataFacade.getAttendeeAllUpdates());
        activity.switchContent(new ViewNoteFragmentBuilder("note:1").build());
        waitFor(() -> "Mara Ellison".equals(text(R.id.tag_name)));
        // A click on the root container follows the tag. A guide item opens through an intent to
        // ModalEventActivity.
        activity.findViewById(R.id.root_container).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModalEventActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not launch started activities, so the modal is built from the intent by
        // hand.
        ModalEventActivity modal = Robolectric.buildActivity(ModalEventActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Mara Ellison", ((TextView) modal.findViewById(R.id.title)).getText().toString());
        // the speaker as the guide shows it, not only the part that the tag keeps
        assertEquals("Mara designs sync engines for apps that work offline.",
                ((TextView) modal.findViewById(R.id.content)).getText().toString());
        assertEquals("Speakers", modal.getSupportActionBar().getTitle().toString());

        // An attendee needs only its id for the tag. Its note opens the attendee profile inside
        // MainActivity instead of the modal activity.
        Attendee lena = new Attendee();
        lena.id = "a-lena";
        saveNote("note:lena", "Lunch on Friday", lena);
        activity.switchContent(new ViewNoteFragmentBuilder("note:lena").build());
        waitFor(() -> "Lunch on Friday".equals(text(R.id.note_text)));
        activity.findViewById(R.id.root_container).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getContentFragment() instanceof AttendeeProfileFragment);
    }

    @Test
    public void aNoteWrittenForAnItemIsTaggedWithItAndATagIsFoundByQuery() {
        // Creating the note with an item id pre-tags it; sp2 resolves to the second speaker.
        activity.switchContent(NewNoteFragment.newInstanceCreateNote("sp2"));
        waitFor(() -> "Tobias Renner".equals(text(R.id.tag_name)));
        ((TextView) activity.findViewById(R.id.note_text)).setText("Great talk");

        click(R.id.add_tag);
        waitFor(() -> activity.getContentFragment() instanceof AddTagFragment);
        AddTagFragment addTag = (AddTagFragment) activity.getContentFragment();
        // Before anything is typed, the list shows the hint instead of results.
        assertEquals(activity.getString(R.string.start_typing_to_see_suggestions), text(R.id.empty_text));
        addTag.mTagView.setText("zzz");
        // A query without matches replaces the hint with a message that names the query.
        waitFor(() -> activity.getString(R.string.no_results_found_for_s, "zzz").equals(text(R.id.empty_text)));
        addTag.mTagView.setText("Lena");
        // Two rows: a section header and one attendee.
        waitFor(() -> addTag.mListView.getAdapter() != null && addTag.mListView.getAdapter().getCount() == 2);
        assertEquals("People", rowText(addTag, 0));
        assertEquals("Lena Okafor", rowText(addTag, 1));
        // a session out of the user's personalized schedule is not offered
        addTag.mTagView.setText("paper");
        waitFor(() -> addTag.mListView.getAdapter() != null && "Exhibitors".equals(rowText(addTag, 0)));
        // 2 is the exhibitors header plus one exhibitor, so no schedule section was added.
        assertEquals(2, addTag.mListView.getAdapter().getCount());
        addTag.mTagView.setText("mara");
        waitFor(() -> addTag.mListView.getAdapter() != null && "Speakers".equals(rowText(addTag, 0)));
        assertEquals("Mara Ellison", rowText(addTag, 1));
        // Tapping a suggestion replaces the note's tag and returns to the note, keeping the typed
        // text.
        row(addTag, 1).performClick();

        waitFor(() -> activity.getContentFragment() instanceof NewNoteFragment && "Mara Ellison".equals(text(R.id.tag_name)));
        assertEquals("Great talk", text(R.id.note_text));
        click(R.id.note_save);
        NoteBriefcase saved = null;
        // The saved note is found by its text, since its generated id is unknown here.
        for (BaseBriefcase briefcase : StubServerRule.await(activity.getBriefcaseHelper().getBriefcaseObservable())) {
            if (briefcase instanceof NoteBriefcase && "Great talk".equals(((NoteBriefcase) briefcase).attrs.text)) {
                saved = (NoteBriefcase) briefcase;
            }
        }
        // getItemId shows that the tag now points to sp1 instead of the sp2 the screen started
        // with.
        assertEquals("sp1", saved.getItemId());
        assertEquals("guide-app", saved.event);
    }

    /**
     * The list's rows: section titles as Strings, notes as their ids.
     */
    private static List<Object> rows(NotesFragment notes) {
        List<Object> rows = new ArrayList<>();
        // With no adapter yet, the loop walks the empty rows list itself and returns it empty
        // instead of failing.
        for (Object item : notes.mNotesAdapter == null ? rows : notes.mNotesAdapter.getItems()) {
            rows.add(item instanceof NoteBriefcase ? ((NoteBriefcase) item).id : item);
        }
        return rows;
    }

    @Test
    public void notesForAnItemAreListedUnderItsFeatureNewestFirstAndPullToRefreshSyncs() {
        // Only notes tagged with item sp1 are listed.
        NotesFragment notes = NotesFragment.newInstance(activity, "sp1");
        activity.switchContent(notes);
        // the menu's silent sync may bring the note before the pull does
        waitFor(() -> notes.mSwipeRefreshLayout != null);
        // requestSync starts the same sync that a pull does; the spinner check below shows that it
        // has finished.
        notes.requestSync();
        waitFor(() -> Arrays.asList("Speakers", "note:1").equals(rows(notes)));
        assertFalse(notes.mSwipeRefreshLayout.isRefreshing());
        assertEquals(View.GONE, notes.mEmptyView.getVisibility());

        // new_note opens NewNoteFragment already tagged with the list's item.
        click(R.id.new_note);
        waitFor(() -> activity.getContentFragment() instanceof NewNoteFragment && "Mara Ellison".equals(text(R.id.tag_name)));
        ((TextView) activity.findViewById(R.id.note_text)).setText("Which sync library?");
        click(R.id.note_save);
        // After saving, the same list fragment comes back with 3 rows: the header, the new note
        // and then the older note.
        waitFor(() -> activity.getContentFragment() == notes && rows(notes).size() == 3);
        assertEquals("Speakers", rows(notes).get(0));
        assertEquals("Which sync library?", ((NoteBriefcase) notes.mNotesAdapter.getItem(1)).attrs.text);
        assertEquals("note:1", rows(notes).get(2));
    }

    /**
     * A search screen as the favorites pager is one, holding the notes list.
     */
    public static class SearchHost extends SearchableFragment {
        /**
         * Created for the guide-app event with no item, so it lists every note of that event.
         */
        final NotesFragment notes = NotesFragment.newInstance("guide-app", null);

        @Override
        protected int getLayoutId() {
            // Borrows a layout that contains R.id.content_frame to hold the child fragment.
            return R.layout.activity_modal_event;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Added as a child of this SearchableFragment; the filtering checks rely on the notes
            // list receiving this host's queries.
            getChildFragmentManager().beginTransaction().add(R.id.content_frame, notes).commit();
        }

        void search(String query) {
            // Emits the query directly into the inherited subject, skipping the toolbar.
            searchQuerySubject.onNext(query);
        }
    }

    @Test
    public void theListFiltersByTheSearchQueryAndShowsTheNoResultState() {
        sync();
        Sponsor sponsor = new Sponsor();
        sponsor.id = "spn1";
        sponsor.name = "Bluestone Cloud";
        saveNote("note:booth", "Booth demo at noon", sponsor);
        SearchHost host = new SearchHost();
        activity.switchContent(host);
        // The two sections may arrive in either order, so both orders are accepted.
        waitFor(() -> Arrays.asList("Speakers", "note:1", "Sponsors", "note:booth").equals(rows(host.notes))
                || Arrays.asList("Sponsors", "note:booth", "Speakers", "note:1").equals(rows(host.notes)));

        host.search("bluestone");
        waitFor(() -> Arrays.asList("Sponsors", "note:booth").equals(rows(host.notes)));
        // " OFFLINE " still matches note:1's text, so the query is trimmed and compared without
        // regard to case.
        host.search(" OFFLINE ");
        waitFor(() -> Arrays.asList("Speakers", "note:1").equals(rows(host.notes)));
        // A query without matches empties the list, shows the empty view with the no-search-result
        // text, and hides the create-first-note button.
        host.search("zzz");
        waitFor(() -> rows(host.notes).isEmpty());
        assertEquals(View.VISIBLE, host.notes.mEmptyView.getVisibility());
        assertEquals(activity.getString(R.string.no_search_result), text(R.id.empty_text));
        assertEquals(View.GONE, activity.findViewById(R.id.create_first_note).getVisibility());
    }

    @Test
    public void aLongPressSelectsShareSendsTheirTextAndDeleteAsksThenHidesThem() {
        // each new result ends the selection: the menu's silent sync, the config and the
        // attendees are in before the list opens
        waitFor(() -> note("note:1") != null);
        StubServerRule.await(activity.getHoustonProvider().getApplicationConfig());
        StubServerRule.await(((DefaultAppStageComponent) activity.getAppStageComponent()).reactiveDataFacade.getAttendeeAllUpdates());
        Sponsor sponsor = new Sponsor();
        sponsor.id = "spn1";
        sponsor.name = "Bluestone Cloud";
        // Saved after the waits above, so this note is in the helper when the list opens.
        saveNote("note:booth", "Booth demo at noon", sponsor);
        NotesFragment notes = NotesFragment.newInstance("guide-app", null);
        activity.switchContent(notes);
        // 4 rows: two section headers and two notes.
        waitFor(() -> rows(notes).size() == 4);
        int booth = rows(notes).indexOf("note:booth");
        waitFor(() -> notes.mRecyclerView.findViewHolderForAdapterPosition(booth) != null);
        // A long press starts the selection: the new-note button hides and the note action menu
        // shows.
        notes.mRecyclerView.findViewHolderForAdapterPosition(booth).itemView.performLongClick();
        ShadowLooper.idleMainLooper();
        assertTrue(notes.mNewNote.isHidden());
        assertFalse(notes.mNoteActions.isMenuHidden());

        click(R.id.note_share);
        // The started intent is a chooser that wraps the send intent in EXTRA_INTENT. The shared
        // text holds only the selected note.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String shared = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.contains("Booth demo at noon"));
        assertFalse(shared.contains("offline sync"));

        click(R.id.note_delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling the dialog keeps the one note selected.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, notes.mNotesAdapter.getSelectedCount());
        click(R.id.note_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming drops the note from the list. Its briefcase stays in the helper marked
        // hidden, and the new-note button comes back.
        waitFor(() -> Arrays.asList("Speakers", "note:1").equals(rows(notes)));
        assertTrue(note("note:booth").isBriefcaseHidden());
        assertFalse(notes.mNewNote.isHidden());
    }

    @Test
    public void backWithNotesSelectedInThePagersNotesTabEndsTheSelectionAndTheScreenStays() {
        sync();
        StubServerRule.await(activity.getHoustonProvider().getApplicationConfig());
        activity.switchContent(FavoritesNotesPagerFragment.newInstance("guide-app", null));
        waitFor(() -> activity.findViewById(R.id.pager) != null);
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        // The notes list is the pager's second child fragment once page 1 is shown.
        NotesFragment notes = (NotesFragment) activity.getContentFragment().getChildFragmentManager().getFragments().get(1);
        waitFor(() -> rows(notes).size() == 2 && notes.mRecyclerView.findViewHolderForAdapterPosition(1) != null);
        // Row 1 is the first note, under its section header at 0.
        notes.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        assertEquals(1, notes.mNotesAdapter.getSelectedCount());

        // Back is consumed by the selection: the count falls to 0 and the pager stays as content.
        activity.onBackPressed();
        assertEquals(0, notes.mNotesAdapter.getSelectedCount());
        assertTrue(activity.getContentFragment() instanceof FavoritesNotesPagerFragment);
    }

    @Test
    public void aSpeakersDetailsOpenItsNotesWhereANewNoteIsTaggedWithTheSpeaker() {
        // The second bookmarkable item of the first speakers feature, the speaker whose id is sp2.
        Speaker speaker = StubServerRule.await(activity.getHoustonProvider().getApplicationConfig()).data
                .getFeaturesByClass(SpeakersFeature.class).get(0).getBookmarkableItems().get(1);
        activity.switchContent(Utils.getItemDetailsFragment("Speakers", speaker));
        ShadowLooper.idleMainLooper();
        // The details' notes menu item opens a NotesFragment for that speaker.
        shadowOf(activity).clickMenuItem(R.id.menu_notes);
        waitFor(() -> activity.getContentFragment() instanceof NotesFragment && activity.findViewById(R.id.new_note) != null);

        click(R.id.new_note);
        waitFor(() -> activity.getContentFragment() instanceof NewNoteFragment && "Tobias Renner".equals(text(R.id.tag_name)));
        ((TextView) activity.findViewById(R.id.note_text)).setText("Ask for the slides");
        click(R.id.note_save);
        // 2 rows: the speaker's section header and the new note at index 1.
        waitFor(() -> activity.getContentFragment() instanceof NotesFragment
                && rows((NotesFragment) activity.getContentFragment()).size() == 2);
        NoteBriefcase saved = (NoteBriefcase) ((NotesFragment) activity.getContentFragment()).mNotesAdapter.getItem(1);
        assertEquals("Ask for the slides", saved.attrs.text);
        // The new note's item id must be the speaker's id.
        assertEquals("sp2", saved.getItemId());
    }

    private static View row(AddTagFragment fragment, int position) {
        ListAdapter adapter = fragment.mListView.getAdapter();
        // No convertView is passed, so every call inflates a fresh row.
        return adapter.getView(position, null, fragment.mListView);
    }

    private static String rowText(AddTagFragment fragment, int position) {
        View row = row(fragment, position);
        // Section headers are bare TextViews; suggestion rows hold their text in R.id.title.
        TextView text = row instanceof TextView ? (TextView) row : row.findViewById(R.id.title);
        return text.getText().toString();
    }
}
