/*
 * Shows one attendee's name. It watches every update of the attendee list and writes the
 * searchable text of the attendee with this id into the title view. Its dependencies are injected
 * from the stage component through injectMembers.
 */
package com.brivivel.android.app.fragments.profiles;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.app2014apailstateconference.R;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import javax.inject.Inject;

import rx.Observable;

/**
 * The profile of an attendee of the stage: their badge's name.
 */
@FragmentWithArgs
public class AttendeeProfileFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * This must be non-null, because the filter below calls equals on it.
     */
    @Arg
    String attendeeId;

    @Inject
    ReactiveDataFacade dataFacade;

    @BindView(R.id.title)
    TextView mName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_details;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each emission is a whole collection of attendees, flattened into single attendees. Every
        // later update that still holds this id sets the name again. If no attendee matches, the
        // title keeps whatever the layout shows.
        addSubscription(dataFacade.getAttendeeAllUpdates()
                .flatMap(Observable::from)
                .filter(attendee -> attendeeId.equals(attendee.id))
                .subscribe(attendee -> mName.setText(attendee.getSearchableText())));
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
