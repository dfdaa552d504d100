/*
 * Reuses the shared login screen as a sign-in screen: the photo view is hidden, and the message
 * and the action button carry the sign-in text.
 */
package com.brivivel.android.app.fragments.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.fragments.base.BaseLoginFragment;
import com.brivivel.app2014apailstateconference.R;

/**
 * The sign-in screen, for a user the app has no profile of. The backend knows the user: signing
 * in loads their profile.
 */
public class LoginFragment extends BaseLoginFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPhoto.setVisibility(View.GONE);
        mMessage.setText(R.string.sign_in_message);
        mAction.setText(R.string.sign_in);
    }

    @Override
    public String getTitle(Context context) {
        // The title reads sign up while the button reads sign in.
        return context.getString(R.string.sign_up);
    }
}
