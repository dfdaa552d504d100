package com.brivivel.android.app.activities;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.app2014apailstateconference.R;

/**
 * The launcher: the content frame under the toolbar, and the left menu beside it.
 */
public class MainActivity extends BaseAppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
