/*
 * A fixed screen: getLayoutId supplies fragment_powered_by and getTitle supplies the title string.
 * There is no state and nothing is injected.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.app2014apailstateconference.R;

/**
 * What the platform the app is made with is.
 */
public class PoweredByBrivivelFragment extends BaseAppFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_powered_by;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.powered_by_brivivel);
    }
}
