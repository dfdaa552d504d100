/*
 * Fills its content frame with the dashboard only on a fresh start and uses activity_guide as its
 * layout.
 */
package com.brivivel.android.app.activities;

import android.os.Bundle;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.guide.GuideDashboardListFragment;
import com.brivivel.app2014apailstateconference.R;

/**
 * The guide: a second way into the app, its start screen the list of the stage's features
 * (GuideDashboardListFragment) under the toolbar.
 */
public class GuideActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the shown screen, so adding the dashboard
        // again would stack a second copy.
        if (savedInstanceState == null) {
            onStartFragmentClick();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    /**
     * Back to the start screen, with nothing to go back to.
     */
    public void onStartFragmentClick() {
        // root=true pops the whole back stack first, so back from here leaves the activity.
        switchContent(GuideDashboardListFragment.newInstance(), null, true);
    }
}
