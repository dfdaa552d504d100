package com.brivivel.android.app.fragments.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.brivivel.android.app.StubServerRule;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.dagger.components.DefaultAppStageComponent;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.BaseBriefcase;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase$NoteAttrs;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.app2014apailstateconference.R;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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

    @Before
    public void syncBriefcases() {
        StubServerRule.await(activity.getBriefcaseHelper().sync());
    }

    /**
     * Runs the main looper until the condition holds (at most 10 s).
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            LockSupport.parkNanos(2_000_000L);
        }
        assertTrue(condition.getAsBoolean());
    }

    private String text(int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private NoteBriefcase note(String id) {
        for (BaseBriefcase briefcase : StubServerRule.await(activity.getBriefcaseHelper().getBriefcaseObservable())) {
            if (briefcase.id.equals(id)) {
                return (NoteBriefcase) briefcase;
            }
        }
        return null;
    }

    @Test
    public void aNoteShowsItsTimeTextAndTagAndEditChangesItsText() {
        activity.switchContent(new ViewNoteFragmentBuilder("note:1").build());
        waitFor(() -> "Ask about the offline sync library.".equals(text(R.id.note_text)));
        assertEquals(Utils.formatLocalDateTime(activity, new DateTime(1780391400000L)), text(R.id.note_time));
        assertEquals("Mara Ellison", text(R.id.tag_name));

        click(R.id.note_edit);
        waitFor(() -> activity.getContentFragment() instanceof NewNoteFragment
                && "Ask about the offline sync library.".equals(text(R.id.note_text)));
        ((TextView) activity.findViewById(R.id.note_text)).setText("Ask about conflict merging.");
        click(R.id.note_save);
        waitFor(() -> activity.getContentFragment() instanceof ViewNoteFragment
                && "Ask about conflict merging.".equals(text(R.id.note_text)));
        assertEquals("Ask about conflict merging.", note("note:1").attrs.text);
        // the briefcase list comes again (a sync) while the note is shown: still one tag chip
        StubServerRule.await(activity.getBriefcaseHelper().sync());
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.note_tag)).getChildCount());
    }

    @Test
    public void aNoteTagOpensTheTaggedItemOrAttendee() {
        StubServerRule.await(activity.getHoustonProvider().getApplicationConfig());
        StubServerRule.await(((DefaultAppStageComponent) activity.getAppStageComponent()).reactiveDataFacade.getAttendeeAllUpdates());
        activity.switchContent(new ViewNoteFragmentBuilder("note:1").build());
        waitFor(() -> "Mara Ellison".equals(text(R.id.tag_name)));
        activity.findViewById(R.id.root_container).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModalEventActivity.class.getName(), intent.getComponent().getClassName());
        ModalEventActivity modal = Robolectric.buildActivity(ModalEventActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Mara Ellison", ((TextView) modal.findViewById(R.id.title)).getText().toString());
        assertEquals("Speakers", modal.getSupportActionBar().getTitle().toString());

        NoteBriefcase note = new NoteBriefcase();
        note.id = "note:lena";
        note.attrs = new NoteBriefcase$NoteAttrs();
        note.attrs.text = "Lunch on Friday";
        Attendee lena = new Attendee();
        lena.id = "a-lena";
        note.attrs.tag = Utils.getItemAsTag("guide-app", lena);
        activity.getBriefcaseHelper().saveLocal(note);
        activity.switchContent(new ViewNoteFragmentBuilder("note:lena").build());
        waitFor(() -> "Lunch on Friday".equals(text(R.id.note_text)));
        activity.findViewById(R.id.root_container).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getContentFragment() instanceof AttendeeProfileFragment);
    }

    @Test
    public void aNoteWrittenForAnItemIsTaggedWithItAndATagIsFoundByQuery() {
        activity.switchContent(NewNoteFragment.newInstanceCreateNote("sp2"));
        waitFor(() -> "Tobias Renner".equals(text(R.id.tag_name)));
        ((TextView) activity.findViewById(R.id.note_text)).setText("Great talk");

        click(R.id.add_tag);
        waitFor(() -> activity.getContentFragment() instanceof AddTagFragment);
        AddTagFragment addTag = (AddTagFragment) activity.getContentFragment();
        assertEquals(activity.getString(R.string.start_typing_to_see_suggestions), text(R.id.empty_text));
        addTag.mTagView.setText("zzz");
        waitFor(() -> activity.getString(R.string.no_results_found_for_s, "zzz").equals(text(R.id.empty_text)));
        addTag.mTagView.setText("Lena");
        waitFor(() -> addTag.mListView.getAdapter() != null && addTag.mListView.getAdapter().getCount() == 2);
        assertEquals("People", rowText(addTag, 0));
        assertEquals("Lena Okafor", rowText(addTag, 1));
        addTag.mTagView.setText("mara");
        waitFor(() -> addTag.mListView.getAdapter() != null && "Speakers".equals(rowText(addTag, 0)));
        assertEquals("Mara Ellison", rowText(addTag, 1));
        row(addTag, 1).performClick();

        waitFor(() -> activity.getContentFragment() instanceof NewNoteFragment && "Mara Ellison".equals(text(R.id.tag_name)));
        assertEquals("Great talk", text(R.id.note_text));
        click(R.id.note_save);
        NoteBriefcase saved = null;
        for (BaseBriefcase briefcase : StubServerRule.await(activity.getBriefcaseHelper().getBriefcaseObservable())) {
            if (briefcase instanceof NoteBriefcase && "Great talk".equals(((NoteBriefcase) briefcase).attrs.text)) {
                saved = (NoteBriefcase) briefcase;
            }
        }
        assertEquals("sp1", saved.getItemId());
        assertEquals("guide-app", saved.event);
    }

    private static View row(AddTagFragment fragment, int position) {
        ListAdapter adapter = fragment.mListView.getAdapter();
        return adapter.getView(position, null, fragment.mListView);
    }

    private static String rowText(AddTagFragment fragment, int position) {
        View row = row(fragment, position);
        TextView text = row instanceof TextView ? (TextView) row : row.findViewById(R.id.title);
        return text.getText().toString();
    }
}
