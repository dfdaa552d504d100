/*
 * Reads its stage from the Intent before anything else, then inflates the subclass's layout and
 * makes the layout's toolbar the action bar. On every call it gets HoustonProvider, KeenHelper and
 * BriefcaseHelper from the application's component for appId and eventId, so activities of one
 * stage share them. switchContent manages the content back stack, setupTitle fits the toolbar to
 * each screen, and back goes to the shown fragment first.
 */
package com.brivivel.android.app.activities.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.ui.Source;
import com.brivivel.app2014apailstateconference.R;

/**
 * An activity of one app stage: it shows its screens in R.id.content_frame under the toolbar
 * R.id.toolbar. The stage is the app (appId) or an event in it (eventId), both carried in the
 * Intent (putArgs); without them it is the app's own stage.
 */
public abstract class BaseAppActivity extends AppCompatActivity {

    /**
     * Intent extra key for the app id.
     */
    public static final String ARG_APP_ID = "BaseAppActivity.ARG_APP_ID";
    /**
     * Intent extra key for the event id; null means the app's own stage.
     */
    public static final String ARG_EVENT_ID = "BaseAppActivity.ARG_EVENT_ID";

    /**
     * Always set once readArgs has run: from the Intent, or from R.string.app_id.
     */
    public String appId;
    /**
     * Null for the app's own stage.
     */
    public String eventId;

    /**
     * The toolbar from the layout; found once in onCreate.
     */
    private Toolbar mSystemToolbar;
    /**
     * The toolbar currently set as the action bar. It can be a screen's own toolbar that was
     * passed to setupToolbar.
     */
    private Toolbar mToolbar;

    public static void putArgs(Intent intent, String appId, String eventId) {
        intent.putExtra(ARG_APP_ID, appId);
        intent.putExtra(ARG_EVENT_ID, eventId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, which can restore fragments that already ask for the
        // stage component.
        readArgs(getIntent());
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mSystemToolbar = findViewById(R.id.toolbar);
        setupToolbar(mSystemToolbar);
    }

    protected void readArgs(Intent intent) {
        appId = intent.getStringExtra(ARG_APP_ID);
        if (appId == null) {
            appId = getString(R.string.app_id);
        }
        eventId = intent.getStringExtra(ARG_EVENT_ID);
    }

    protected abstract int getLayoutId();

    public AppStageComponent getAppStageComponent() {
        // Each call looks in the application's map, so a stage cleared by LogoutActivity is built
        // again on the next call.
        return BaseBrivivelApplication.getApp(this).getOrCreateAppStageComponent(appId, eventId);
    }

    public HoustonProvider getHoustonProvider() {
        return getAppStageComponent().getHoustonProvider();
    }

    public KeenHelper getKeenHelper() {
        return getAppStageComponent().getKeenHelper();
    }

    public BriefcaseHelper getBriefcaseHelper() {
        return getAppStageComponent().getBriefcaseHelper();
    }

    /**
     * The app colour of the app's saved config (the resource's until one is saved).
     */
    public int getAppColor() {
        // Blocks the calling thread until the saved-colour observable gives its first value.
        return getHoustonProvider().getSavedApplicationColor().toBlocking().first();
    }

    public void setupToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
        setSupportActionBar(toolbar);
        // The default navigation action is back; MainActivity replaces it.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * The screen's title in the toolbar; a screen with a toolbar of its own hides the activity's.
     */
    public void setupTitle(BaseFragment fragment) {
        boolean hide = fragment.hideSystemToolbar();
        // Hides or shows the system toolbar before the early return, so switching between screens
        // with and without their own toolbar always leaves it right.
        mSystemToolbar.setVisibility(hide ? View.GONE : View.VISIBLE);
        if (hide) {
            return;
        }
        // A screen that hid the system toolbar may have made its own toolbar the action bar. This
        // switches back to the system toolbar.
        if (mToolbar != mSystemToolbar) {
            setupToolbar(mSystemToolbar);
        }
        String title = fragment.getTitle(this);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        // A screen with no title of its own shows the activity's title.
        actionBar.setTitle(title != null ? title : getTitle());
    }

    public void switchContent(BaseFragment fragment) {
        // A screen put on top of the current one; its back-stack entry has no name.
        switchContent(fragment, null, false);
    }

    /**
     * Shows the fragment in the content frame. A root screen (one the menu opens as the stage's
     * main content) replaces the whole back stack; any other screen goes on top of it, so back
     * returns to the one before.
     */
    public void switchContent(BaseFragment fragment, Source source, boolean root) {
        FragmentManager fm = getSupportFragmentManager();
        if (root) {
            // Pops every entry at once (a null name with INCLUSIVE), before the replace, so the
            // new root screen has nothing under it.
            fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // The first screen in an empty frame goes on no back stack, so back from it leaves the
        // activity instead of showing an empty frame. For example, a fresh activity shows A with
        // no entry, then B with one entry, and back returns to A.
        boolean first = fm.findFragmentById(R.id.content_frame) == null;
        FragmentTransaction transaction =
                fm.beginTransaction().replace(R.id.content_frame, fragment);
        if (!root && !first) {
            // Names the back-stack entry after the Source constant, or leaves it unnamed when
            // there is no source.
            transaction.addToBackStack(source != null ? source.name() : null);
        }
        transaction.commit();
    }

    public BaseFragment getContentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Content that is not a BaseFragment is reported as none.
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    @Override
    public void onBackPressed() {
        BaseFragment content = getContentFragment();
        // A fragment that returns true has handled back itself; otherwise the activity pops the
        // back stack or finishes.
        if (content == null || !content.dispatchBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Whether there are new messages or notifications, for the activities that tell it.
     */
    public void setHasNewNotifications(boolean hasNewNotifications) {
    }
}
