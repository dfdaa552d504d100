/*
 * Reuses the code entry screen to find an attendee by badge id. onViewCreated relabels the
 * message, hint and button. On submit, the latest attendee list is taken once and searched; the
 * first attendee whose badge id equals the code opens its profile, and otherwise an alert reports
 * that the code is unknown.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.app2014apailstateconference.R;

import java.util.List;

/**
 * Another attendee's badge, by the code scanned or typed from it (the badge's id): a match opens
 * the attendee's profile.
 */
public class ContactScanFragment extends CodeEntryFragment implements AppStageInjectable {


    public static ContactScanFragment newInstance() {
        return new ContactScanFragment();
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.contact_scan);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMessage.setText(R.string.contact_scan_message);
        mCode.setHint(R.string.badge_code_hint);
        mSubmit.setText(R.string.show_profile);
    }

    @Override
    void submitCode(String code) {
        // first() takes a single list and then ends, so later attendee updates cannot reopen a
        // profile for an old code.
        addSubscription(dataFacade.getAttendeeAllUpdates()
                .first()
                .subscribe(attendees -> openAttendee(code, attendees)));
    }

    final void openAttendee(String code, List<Attendee> attendees) {
        for (Attendee attendee : attendees) {
            // Attendees without a badge are skipped. The match is exact and case-sensitive, so
            // "b12" does not find "B12".
            if (attendee.badge != null && code.equals(attendee.badge.id)) {
                getBaseActivity().switchContent(new AttendeeProfileFragmentBuilder(attendee.id).build());
                return;
            }
        }
        Utils.showAlert(getActivity(), getString(R.string.unknown_badge_code));
    }
}
