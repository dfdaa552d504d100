/*
 * Rebuilds a fragment from the class name and argument Bundle in its Intent and shows it as the
 * first screen in activity_modal_event.
 */
package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.app2014apailstateconference.R;

/**
 * Shows one screen of a stage on its own, above the screen that opened it; back closes it. The
 * screen's class and arguments come in the Intent.
 */
public class ModalEventActivity extends BaseAppActivity {

    /**
     * Extra key for the fragment's class name.
     */
    static final String ARG_FRAGMENT_CLASS = "ModalEventActivity.ARG_FRAGMENT_CLASS";
    /**
     * Extra key for the fragment's argument Bundle.
     */
    static final String ARG_FRAGMENT_ARGS = "ModalEventActivity.ARG_FRAGMENT_ARGS";

    /**
     * Only the fragment's class and arguments are carried over, so any other state on the passed
     * instance is lost. The class must be one that Fragment.instantiate can create.
     */
    public static Intent intent(Context context, String appId, String eventId, BaseAppFragment fragment) {
        Intent intent = new Intent(context, ModalEventActivity.class);
        putArgs(intent, appId, eventId);
        intent.putExtra(ARG_FRAGMENT_CLASS, fragment.getClass().getName());
        // A fragment without arguments sends null, and the rebuilt fragment then has no arguments
        // either.
        intent.putExtra(ARG_FRAGMENT_ARGS, fragment.getArguments());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated, the fragment manager restores the shown fragment, so it
        // is not rebuilt here.
        if (savedInstanceState == null) {
            // As the first screen in an empty frame it goes on no back stack, so back closes the
            // activity.
            switchContent((BaseFragment) Fragment.instantiate(this,
                    getIntent().getStringExtra(ARG_FRAGMENT_CLASS), getIntent().getBundleExtra(ARG_FRAGMENT_ARGS)));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modal_event;
    }
}
