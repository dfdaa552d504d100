/*
 * Reuses the shared login screen with the complete-profile message and a continue button, under
 * the complete-profile title. Unlike the sign-in screen, it leaves the photo view shown. All other
 * behaviour comes from BaseLoginFragment.
 */
package com.brivivel.android.app.fragments.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.fragments.base.BaseLoginFragment;
import com.brivivel.app2014apailstateconference.R;

/**
 * The complete-profile screen, for a profile not verified or without a badge: the user picks the
 * badge's photo here and finishes the rest as the message says, then goes on.
 */
public class CompleteProfileFragment extends BaseLoginFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMessage.setText(R.string.complete_profile_message);
        mAction.setText(R.string.continue_action);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.complete_profile);
    }
}
