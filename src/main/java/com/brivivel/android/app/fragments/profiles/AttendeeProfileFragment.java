package com.brivivel.android.app.fragments.profiles;

import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.app2014apailstateconference.R;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

/**
 * The profile of an attendee of the stage: their badge's name.
 */
@FragmentWithArgs
public class AttendeeProfileFragment extends BaseAppFragment {

    @Arg
    String attendeeId;

    @BindView(R.id.title)
    TextView mName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_details;
    }
}
