/*
 * Shows one session in three text views. The optional session passed in is shown first. Then, on
 * each config emission, every schedule feature is searched for a bookmarkable item with the same
 * id. The menu holds the entries of both the session menu and the notes menu.
 */
package com.brivivel.android.app.fragments.schedule;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.app2014apailstateconference.R;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import rx.Observable;

/**
 * A session: its title, its day and time, and its description. The session given by the caller
 * shows at once; the one of the stage's schedule with that id replaces it when loaded.
 */
@FragmentWithArgs
public class SessionFragment extends BaseAppFragment {

    /**
     * This must be non-null, because the filter calls equals on it and both menu actions pass it
     * on.
     */
    @Arg
    String sessionId;

    /**
     * This argument is optional. When it is absent, the views keep the layout's content until a
     * matching session arrives from the config.
     */
    @Arg(required = false)
    Session initialSession;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mTime;
    @BindView(R.id.content)
    TextView mDescription;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.session, menu);
        // Both menu resources are inflated into the same menu, so it holds both the polls entry
        // and the notes entry.
        inflater.inflate(R.menu.item_notes, menu);
    }

    /**
     * The session's quick polls and its notes open from the menu.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_polls) {
            getBaseActivity().switchContent(new SessionPollsFragmentBuilder(sessionId).build());
            return true;
        } else if (item.getItemId() == R.id.menu_notes) {
            getBaseActivity().switchContent(NotesFragment.newInstance(getBaseActivity(), sessionId));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (initialSession != null) {
            showSession(initialSession);
        }
        // Every config emission searches all schedule features again. A session with this id in
        // more than one feature is shown once per match, and the last match wins.
        addSubscription(getBaseActivity().getHoustonProvider().getApplicationConfig()
                .flatMap(config -> Observable.from(config.data.getFeaturesByClass(ScheduleFeature.class)))
                .flatMap(feature -> Observable.from(feature.getBookmarkableItems()))
                .filter(session -> sessionId.equals(session.id))
                .subscribe(this::showSession));
    }

    void showSession(Session session) {
        mTitle.setText(session.title);
        // If either time is missing, the day name is shown instead. With both times,
        // formatDateRange shows the weekday, date and time; a session within one day shows its
        // date once, followed by the start and end times.
        mTime.setText(session.startTime == null || session.endTime == null ? session.dayName
                : DateUtils.formatDateRange(getContext(), session.startTime.getTime(), session.endTime.getTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_TIME));
        mDescription.setText(session.description);
    }
}
