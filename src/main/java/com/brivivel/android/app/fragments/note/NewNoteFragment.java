/*
 * Edits one note held in a working NoteBriefcase, which is created in onCreate and lives as long
 * as the fragment. onCreate either loads the note noteId from the briefcase into that copy, or
 * finds the item taggableId among the stage's taggable items and tags the copy with it.
 * onViewCreated wires the views, and typing, the date and time pickers (through dateSubject and
 * timeSubject) and tag picks all change the copy. The show methods redraw it, and only the save
 * click writes it through briefcaseHelper before closing the screen.
 */
package com.brivivel.android.app.fragments.note;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.adapters.note.TagsAdapter;
import com.brivivel.android.app.adapters.note.TagsAdapter$TagViewHolder;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase$NoteAttrs;
import com.brivivel.android.app.model.briefcase.notes.ObjectTag;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.HasTaggableItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.app2014apailstateconference.R;
import com.github.clans.fab.FloatingActionButton;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Writes a new note, tagged at once with the item taggableId names when there is one, or edits
 * the note noteId: its text, its date and time, and the attendee or item it is tagged with (picked
 * in AddTagFragment, which hands it back through handleAddTag). Save keeps it in the user's
 * briefcase as a NoteBriefcase.
 */
@FragmentWithArgs
public class NewNoteFragment extends BaseAppFragment implements AppStageInjectable {

    @BindView(R.id.note_date)
    TextView mNoteDate;

    @BindView(R.id.note_time)
    TextView mNoteTime;

    @BindView(R.id.note_text)
    EditText mNoteText;

    @BindView(R.id.note_tag)
    ViewGroup mNoteTagContainer;

    @BindView(R.id.add_tag)
    View mAddTag;

    @BindView(R.id.note_save)
    FloatingActionButton mNoteSave;

    @Inject
    @BriefcaseEventId
    String briefcaseEventId;

    @Inject
    BriefcaseHelper briefcaseHelper;

    @Inject
    HoustonProvider houstonProvider;

    @Inject
    ReactiveDataFacade dataFacade;

    /**
     * The id of the item a new note is about, or null.
     */
    @Arg(required = false)
    String taggableId;

    /**
     * The note to edit; null writes a new one.
     */
    @Arg(required = false)
    String noteId;

    /**
     * The note as it is being written: a copy until saved, kept while AddTagFragment is shown.
     */
    private NoteBriefcase mNoteBriefcase;

    /**
     * Whether the note's date and time are set (an edited note's own, or as the user set them);
     * otherwise it is saved as written now.
     */
    private boolean mTimeSet;

    /**
     * Picker callbacks push the chosen millis here. A PublishSubject passes on only what arrives
     * while something is subscribed, and the subscriptions are made in onViewCreated.
     */
    private final PublishSubject<Long> dateSubject = PublishSubject.create();
    private final PublishSubject<Long> timeSubject = PublishSubject.create();

    /**
     * A new note about the item with this id; null starts an untagged note.
     */
    public static NewNoteFragment newInstanceCreateNote(String taggableId) {
        return new NewNoteFragmentBuilder().taggableId(taggableId).build();
    }

    /**
     * The note to edit is looked up by this id in onCreate.
     */
    public static NewNoteFragment newInstanceEditNote(String noteId) {
        return new NewNoteFragmentBuilder().noteId(noteId).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts as a new note: a fresh id with the note: prefix, the injected event and the
        // current time. When editing, setNoteBriefcase later overwrites these fields.
        mNoteBriefcase = new NoteBriefcase();
        mNoteBriefcase.id = "note:" + UUID.randomUUID();
        mNoteBriefcase.event = briefcaseEventId;
        mNoteBriefcase.attrs = new NoteBriefcase$NoteAttrs();
        mNoteBriefcase.timestamp = System.currentTimeMillis();

        // noteId wins when both arguments are set. On the taggable path, first stops at one match,
        // and observeOn moves it to the main thread before handleAddTag, which may draw views.
        if (noteId != null) {
            // first takes only the briefcase list current at this moment, so later briefcase
            // changes never overwrite what the user is typing.
            unsubscribeOnDestroy(briefcaseHelper.getBriefcaseObservable()
                    .first()
                    .flatMap(NewNoteFeaturesFunction.create(this))
                    .subscribe(NewNoteBriefcaseAction.create(this), ViewNoteErrorAction.getInstance()));
        } else if (taggableId != null) {
            // the item among the stage's taggable items, the attendees' too once they are loaded
            unsubscribeOnDestroy(Utils.getFeaturesWithItems(houstonProvider, dataFacade, getActivity())
                    .switchMap(NewNoteObservableFunction.create(this))
                    .filter(NewNoteTaggableFunction.create(this))
                    .first()
                    .map(NewNoteTaggableMapper.create(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tag -> handleAddTag((ObjectTag) tag), ViewNoteErrorAction.getInstance()));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utils.setFabColor(mNoteSave, getBaseActivity().getAppColor());
        View.OnClickListener clickListener = NewNoteClickListener.create(this);
        mNoteDate.setOnClickListener(clickListener);
        mNoteTime.setOnClickListener(clickListener);
        mAddTag.setOnClickListener(clickListener);
        mNoteSave.setOnClickListener(clickListener);
        // Fills the views from the copy, which may already hold an edited note or a tag that
        // arrived before the view existed.
        showNote();
        addSubscription(RxTextView.textChangeEvents(mNoteText).subscribe(NewNoteEventAction.create(this)));
        addSubscription(dateSubject.subscribe(NewNoteDateAction.create(this)));
        addSubscription(timeSubject.subscribe(NewNoteTimeAction.create(this)));
    }

    /**
     * The notes among the briefcases that are the one to edit.
     */
    final Observable<NoteBriefcase> mapBriefcaseList(List briefcases) {
        // Briefcases that are not notes are dropped by ofType before the id filter.
        return Observable.from(briefcases)
                .ofType(NoteBriefcase.class)
                .filter(NewNoteIdFilter.create(this));
    }

    final Boolean isEditedNote(NoteBriefcase noteBriefcase) {
        return noteBriefcase.id.equals(noteId);
    }

    /**
     * Takes the note to edit into the copy being written, so that what is typed reaches the
     * briefcase only when saved.
     */
    final void setNoteBriefcase(NoteBriefcase noteBriefcase) {
        // Copies field by field into the working note instead of keeping the loaded one, so typing
        // changes only the copy. The copy's own attrs object stays in place.
        mNoteBriefcase.id = noteBriefcase.id;
        mNoteBriefcase.event = noteBriefcase.event;
        mNoteBriefcase.timestamp = noteBriefcase.timestamp;
        // Marks the time as set, so save keeps the note's own timestamp instead of the moment of
        // saving.
        mTimeSet = true;
        mNoteBriefcase.attrs.text = noteBriefcase.attrs.text;
        mNoteBriefcase.attrs.tag = noteBriefcase.attrs.tag;
        // The load starts in onCreate and may finish before the view exists; in that case showNote
        // in onViewCreated draws the note.
        if (getView() != null) {
            showNote();
        }
    }

    /**
     * The taggable items of each set of the stage's features.
     */
    final Observable<Taggable> toTaggableItems(Observable<Feature> features) {
        // toList waits until the inner stream of features completes, then flatMaps the whole list
        // into items.
        return features.toList().flatMap(NewNoteListFunction.create(this));
    }

    final Observable<Taggable> taggableItemsOfFeatures(List<Feature> features) {
        return Observable.from(features)
                .ofType(HasTaggableItems.class)
                .flatMap(HasTaggableItemsFunction.getInstance());
    }

    static Observable<Taggable> taggableItemsOf(HasTaggableItems feature) {
        // A feature whose getTaggableItems returns null gives no items.
        return Observable.from(Utils.emptyIfNull(feature.getTaggableItems()));
    }

    /**
     * Whether the item is the one the new note is about.
     */
    final Boolean isNoteItem(Taggable taggable) {
        return taggableId.equals(taggable.getId());
    }

    final ObjectTag mapTaggableItem(Taggable taggable) {
        return Utils.getItemAsTag(briefcaseEventId, taggable);
    }

    /**
     * The features of the config, none when it has none.
     */
    static List<Feature> getFeatures(AppStageConfig appStageConfig) {
        return Utils.emptyIfNull(appStageConfig.data.features);
    }

    /**
     * The feature with the stream of its briefcase lists.
     */
    static Pair<Feature, Observable> combineFeatureBriefcases(Feature feature, Observable listObservable) {
        return Pair.create(feature, listObservable);
    }

    final void onTextChanged(TextViewTextChangeEvent event) {
        // Runs on every change, so the copy always holds the full current text; nothing reaches
        // the briefcase until save.
        mNoteBriefcase.attrs.text = event.text().toString();
    }

    /**
     * The picked day, at the note's time of day.
     */
    final void onDateSelected(Long millis) {
        // withFields with a LocalDate replaces the year, month and day and keeps the time of day,
        // both in the default zone. For example, 14:30 on 3 May with 10 June picked becomes 14:30
        // on 10 June.
        mNoteBriefcase.timestamp = new DateTime(mNoteBriefcase.timestamp).withFields(new LocalDate(millis)).getMillis();
        mTimeSet = true;
        showTime();
    }

    /**
     * The picked time of day, on the note's day.
     */
    final void onTimeSelected(Long millis) {
        // A LocalTime replaces the hour, minute, second and millisecond and keeps the date. The
        // picker builds it from hour and minute only, so seconds become zero: 14:30:45 on 3 May
        // with 09:15 picked becomes 09:15:00 on 3 May.
        mNoteBriefcase.timestamp = new DateTime(mNoteBriefcase.timestamp).withFields(new LocalTime(millis)).getMillis();
        mTimeSet = true;
        showTime();
    }

    /**
     * The tag picked in AddTagFragment (or the item the note was opened for). AddTagFragment
     * hands it over while this screen's view is gone; the view shows it when it comes back.
     */
    void handleAddTag(ObjectTag tag) {
        // Only the tag is replaced; the text and time are kept, because the same copy survives
        // while AddTagFragment is shown.
        mNoteBriefcase.attrs.tag = tag;
        if (getView() != null) {
            showTag();
        }
    }

    /**
     * The date and time open their pickers, add tag opens AddTagFragment with this screen as its
     * target, and save keeps the note and closes the screen.
     */
    final void onNewNoteClick(View v) {
        // The pickers open at the date and time read from the note's timestamp, not at today's.
        final DateTime time = Utils.getDateTimeFromTimestamp(mNoteBriefcase.timestamp);
        final int id = v.getId();
        // Any id other than date, time and add tag falls through to save, so another view given
        // this listener would save the note.
        if (id == R.id.note_date) {
            // The picker counts months from 0 and Joda counts from 1: May is 5 in Joda and 4 in
            // the picker, hence the minus one going in and the plus one coming back.
            new DatePickerDialog(getActivity(),
                    (picker, year, month, day) -> dateSubject.onNext(new LocalDate(year, month + 1, day).toDate().getTime()),
                    time.getYear(), time.getMonthOfYear() - 1, time.getDayOfMonth()).show();
        } else if (id == R.id.note_time) {
            // Only the hour and minute of the emitted millis matter; onTimeSelected moves them
            // onto the note's own day.
            new TimePickerDialog(getActivity(),
                    (picker, hour, minute) -> timeSubject.onNext(new LocalTime(hour, minute).toDateTimeToday().getMillis()),
                    time.getHourOfDay(), time.getMinuteOfHour(), DateFormat.is24HourFormat(getActivity())).show();
        } else if (id == R.id.add_tag) {
            AddTagFragment addTagFragment = new AddTagFragment();
            // The target lets AddTagFragment hand the chosen tag back to this fragment, which
            // keeps its copy while it is replaced on screen.
            addTagFragment.setTargetFragment(this, 0);
            getBaseActivity().switchContent(addTagFragment);
        } else {
            // A note whose time was never set is saved with the moment of saving rather than the
            // time the screen opened.
            briefcaseHelper.saveLocal(mNoteBriefcase, mTimeSet ? mNoteBriefcase.timestamp : System.currentTimeMillis());
            closeFragment();
        }
    }

    private void showNote() {
        mNoteText.setText(mNoteBriefcase.attrs.text);
        showTime();
        showTag();
    }

    private void showTime() {
        // The date, with its year, goes on one view and the time on the other, both in the
        // device's formats.
        mNoteDate.setText(DateUtils.formatDateTime(getActivity(), mNoteBriefcase.timestamp,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
        mNoteTime.setText(DateUtils.formatDateTime(getActivity(), mNoteBriefcase.timestamp, DateUtils.FORMAT_SHOW_TIME));
    }

    private void showTag() {
        // Cleared first so that at most one tag view shows; a null tag leaves the container empty.
        mNoteTagContainer.removeAllViews();
        if (mNoteBriefcase.attrs.tag != null) {
            TagsAdapter$TagViewHolder tagHolder = TagsAdapter.createTagHolder(getActivity(), mNoteTagContainer);
            TagsAdapter.bindTagHolder(tagHolder, mNoteBriefcase.attrs.tag);
            mNoteTagContainer.addView(tagHolder.itemView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_note;
    }

    @Override
    public String getTitle(Context context) {
        // The title depends on noteId alone: when it is set, the note is being edited.
        return context.getString(noteId == null ? R.string.new_note : R.string.edit_note);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
