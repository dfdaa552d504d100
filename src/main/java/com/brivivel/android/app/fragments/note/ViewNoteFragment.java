/*
 * Shows one saved note, chosen by the noteId argument: its formatted time, its text and one chip
 * for its tag, plus an edit button and a share menu item. onViewCreated starts two subscriptions.
 * One takes the briefcase stream down to a note and delivers it on the main thread, and the other
 * loads the attendee list once. Two fields carry shared state: mNoteBriefcase, set by showNote and
 * read when sharing, and mAttendeeList, set by setAttendees and read by onTagClick. Tapping an
 * attendee tag opens a profile in place, and other tags open a details screen in a modal activity.
 */
package com.brivivel.android.app.fragments.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.adapters.note.TagsAdapter;
import com.brivivel.android.app.adapters.note.TagsAdapter$TagViewHolder;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.briefcase.notes.ObjectTag;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.HasTaggableItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.app2014apailstateconference.R;
import com.github.clans.fab.FloatingActionButton;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@FragmentWithArgs
public class ViewNoteFragment extends BaseAppFragment implements AppStageInjectable {

    @Inject
    @EventId
    String eventId;

    @Inject
    @AppId
    String appId;

    @Inject
    ReactiveDataFacade dataFacade;

    @Inject
    KeenHelper keenHelper;

    /**
     * This is the only fragment argument. isCurrentNote matches briefcases against it, and the
     * edit button passes it to the note editor.
     */
    @Arg
    String noteId;

    @BindView(R.id.note_time)
    TextView mNoteTime;

    @BindView(R.id.note_text)
    TextView mNoteText;

    @BindView(R.id.note_tag)
    ViewGroup mNoteTagContainer;

    @BindView(R.id.note_edit)
    FloatingActionButton mNoteEdit;

    private NoteBriefcase mNoteBriefcase;

    /**
     * Starts empty, so an attendee tag tapped before the list arrives matches nothing and opens no
     * profile.
     */
    private List<Attendee> mAttendeeList = new ArrayList<Attendee>();

    public ViewNoteFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onCreateOptionsMenu is never called and the share item does
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_view_note;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Utils.setFabColor(mNoteEdit, getBaseActivity().getAppColor());

        rx.Observable noteObservable = getBaseActivity()
                .getBriefcaseHelper()
                .getBriefcaseObservable()
                .flatMap(ViewNoteListFunc.create(this));

        // first() takes only the first emission, so later attendee updates are not picked up.
        // flatMapIterable with identity flattens that collection, and toList gathers it back into
        // one List.
        final rx.Observable attendeesList = dataFacade.getAttendeeAllUpdates()
                .first()
                .flatMapIterable(rx.internal.util.UtilityFunctions.identity())
                .toList();

        // There is no observeOn here, so the attendee action runs on whatever thread the facade
        // emits on.
        addSubscription(attendeesList.subscribe(ViewNoteListAction.create(this), ViewNoteErrorAction.getInstance()));

        // Switches to the main thread so the note and error actions run where views may be
        // touched.
        addViewSubscription(noteObservable
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ViewNoteBriefcaseAction.create(this),
                        ViewNoteThrowableAction.create(this))
        );
    }

    /**
     * Keeps only NoteBriefcase entries, emits the first one the predicate accepts, then completes.
     * Example: for [other, note A, note B] where only B's id matches, B is emitted. With no match,
     * first signals NoSuchElementException.
     */
    final rx.Observable filterNoteBriefcases(List briefcaseList) {
        return rx.Observable.from(briefcaseList)
                .ofType(NoteBriefcase.class)
                .first(ViewNoteBriefcaseFunc.create(this));
    }

    final Boolean isCurrentNote(NoteBriefcase noteBriefcase) {
        // A null noteId gives false, but a briefcase whose id is null throws NullPointerException.
        return noteBriefcase.id.equals(noteId);
    }

    final void setAttendees(List<Attendee> attendees) {
        // Keeps the given list itself, not a copy.
        mAttendeeList = attendees;
    }

    static void logError(Throwable error) {
        timber.log.Timber.e(error, "error");
    }

    /**
     * Remembers the note for sharing, then fills the time, tag chip and text views. It may run
     * again with a newer copy of the note.
     */
    final void showNote(NoteBriefcase noteBriefcase) {
        mNoteBriefcase = noteBriefcase;

        final org.joda.time.DateTime dateTime = Utils.getDateTimeFromTimestamp(noteBriefcase.timestamp);
        mNoteTime.setText(Utils.formatLocalDateTime(getBaseActivity(), dateTime));

        final ObjectTag tag = noteBriefcase.attrs.tag;
        final TagsAdapter$TagViewHolder tagHolder =
                TagsAdapter.createTagHolder(getActivity(), mNoteTagContainer);

        tagHolder.rootContainer.setOnClickListener(ViewNoteTagClickListener.create(this, tag));
        TagsAdapter.bindTagHolder(tagHolder, tag);
        // the briefcase list comes again after every change: one chip, not one more each time
        mNoteTagContainer.removeAllViews();
        mNoteTagContainer.addView(tagHolder.itemView);

        mNoteText.setText(noteBriefcase.attrs.text);
    }

    /**
     * An attendee tag opens a profile only when its id is found in the loaded attendee list. Any
     * other tag goes through its feature class to a details screen in a modal activity, with
     * analytics reported for guide items and places.
     */
    final void onTagClick(ObjectTag tag, View v) {
        final Taggable taggableItem = tag.object;
        final String tagEventId = tag.event;

        if (taggableItem instanceof Attendee) {
            // Stops at the first id match so the profile is switched in once. The profile is built
            // from the tag's id, not from the list entry.
            for (Attendee attendee : mAttendeeList) {
                if (attendee.getId().equals(taggableItem.getId())) {
                    getBaseActivity().switchContent(new AttendeeProfileFragmentBuilder(taggableItem.getId()).build());
                    break;
                }
            }
        } else {
            final Class<? extends Feature> itemFeatureClass = Utils.getFeauteClass(taggableItem);

            // An item type with no feature class opens nothing.
            if (itemFeatureClass == null) {
                return;
            }

            // toBlocking().first() waits on the calling thread until the configuration emits.
            final AppStageConfig appStageConfig = getBaseActivity()
                    .getHoustonProvider()
                    .getApplicationConfig()
                    .toBlocking()
                    .first();

            Feature feature = null;
            Taggable item = taggableItem;

            // The first feature of that class whose taggable items contain this item's id wins, and
            // its item, whole as the guide shows it (a tag keeps only a part), opens. If none
            // matches, the details fragment is built from the tag without a feature name.
            for (Feature f : appStageConfig.data.getFeaturesByClass(itemFeatureClass)) {
                boolean isFound = false;

                // Features that cannot list taggable items are skipped and never match.
                if (f instanceof HasTaggableItems) {
                    for (Taggable t : ((HasTaggableItems) f).getTaggableItems()) {
                        if (t.getId().equals(taggableItem.getId())) {
                            isFound = true;
                            item = t;
                            break;
                        }
                    }
                }

                if (isFound) {
                    feature = f;
                    break;
                }
            }

            final BaseAppFragment fragment;

            if (feature != null) {
                fragment = Utils.getItemDetailsFragment(feature.name, item);
            } else {
                fragment = Utils.getItemDetailsFragment(null, taggableItem);
            }

            final String openedEventId;

            // Tags from this app's own event, given either as appId or as "s_" plus appId, open
            // with no event id. Example: with appId "abc", a tag event of "abc" or "s_abc" gives
            // null, while "xyz" passes through unchanged. A null tag event also gives null.
            if (appId.equals(tagEventId)) {
                openedEventId = null;
            } else if (("s_" + appId).equals(tagEventId)) {
                openedEventId = null;
            } else {
                openedEventId = tagEventId;
            }

            // When no details fragment was built, nothing is reported or started.
            if (fragment != null) {

                // Only guide items and places are reported, each with "notes" as the last
                // argument. Other types still open, just without a report.
                if (taggableItem instanceof GuideItem) {
                    final GuideItem guideItem = (GuideItem) taggableItem;
                    keenHelper.reportObjectDetails(guideItem.getFeatureId(), guideItem.getType(), guideItem.getId(), null, "notes");
                } else if (taggableItem instanceof Place) {
                    final Place place = ((Place) taggableItem);
                    keenHelper.reportObjectDetails(place.featureId, place.type, place.id, null, "notes");
                }

                final Intent intent = ModalEventActivity
                        .intent(getActivity(),
                                appId,
                                openedEventId,
                                fragment);

                startActivity(intent);
            }
        }
    }

    /**
     * Logs the failure and closes this screen instead of showing an empty note.
     */
    final void onNoteError(Throwable t) {
        timber.log.Timber.e(t, "View note error");
        closeFragment();
    }

    @OnClick(R.id.note_edit)
    public void onEditNoteClick() {
        // Swaps in the note editor for this same noteId in the current activity's content.
        getBaseActivity().switchContent(NewNoteFragment.newInstanceEditNote(noteId));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.notes_view, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final boolean result;

        // Shares text built from the single shown note, passed as a one-element list. It reads
        // mNoteBriefcase, so it depends on showNote having run.
        if (item.getItemId() == R.id.menu_share) {
            final String shareText =
                    Utils.buildNotesShareText(getActivity(), Arrays.asList(mNoteBriefcase));
            IntentUtils.shareWith(getBaseActivity(), shareText);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.note);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        // Fills the four @Inject fields from the app-stage component.
        component.inject(this);
    }
}
