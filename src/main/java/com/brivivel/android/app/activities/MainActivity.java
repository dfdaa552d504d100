/*
 * Builds on BaseAppActivity's toolbar and content handling. The toolbar's navigation button opens
 * the drawer on a root screen and goes back anywhere else, and the drawer closes whenever content
 * is switched. The notification flag is held here so that it outlives screen changes and is
 * applied each time a root screen sets up its title.
 */
package com.brivivel.android.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment;
import com.brivivel.android.app.ui.Source;
import com.brivivel.app2014apailstateconference.R;

/**
 * The launcher: the content frame under the toolbar, and the left menu (LeftMenuFragment) in a
 * drawer beside it, which opens its first entry's screen. On the root screen the toolbar's
 * navigation button opens the menu, and tells when there are new messages or notifications.
 */
public class MainActivity extends BaseAppActivity {

    /**
     * The drawer that holds the left menu; set in onCreate before any screen can be switched.
     */
    private DrawerLayout mDrawerLayout;
    /**
     * Picks the menu icon and its description; applied only while a root screen is shown.
     */
    private boolean hasNewNotifications;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // On recreation the fragment manager restores the menu fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.menu_frame, new LeftMenuFragment())
                    .commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        // Replaces the back-only listener that super.setupToolbar sets.
        toolbar.setNavigationOnClickListener(v -> {
            if (isRootScreen()) {
                mDrawerLayout.openDrawer(GravityCompat.START);
            } else {
                onBackPressed();
            }
        });
    }

    /**
     * The root screen gets the menu button (set with "up" off, so that the screen turning "up" off
     * after this keeps it).
     */
    @Override
    public void setupTitle(BaseFragment fragment) {
        super.setupTitle(fragment);
        if (fragment.isRootFragment()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            showMenuButton();
        }
    }

    @Override
    public void setHasNewNotifications(boolean hasNewNotifications) {
        this.hasNewNotifications = hasNewNotifications;
        // On any other screen the flag is only stored; setupTitle shows it when a root screen next
        // comes up.
        if (isRootScreen()) {
            showMenuButton();
        }
    }

    private void showMenuButton() {
        // true gives ic_menu_new with open_menu_new, and false gives ic_menu with open_menu.
        getToolbar().setNavigationIcon(hasNewNotifications ? R.drawable.ic_menu_new : R.drawable.ic_menu);
        getToolbar().setNavigationContentDescription(hasNewNotifications ? R.string.open_menu_new : R.string.open_menu);
    }

    private boolean isRootScreen() {
        BaseFragment content = getContentFragment();
        // An empty content frame, or content that is not a BaseFragment, counts as not root, so
        // the navigation button goes back.
        return content != null && content.isRootFragment();
    }

    /**
     * A screen the menu opens closes the menu.
     */
    @Override
    public void switchContent(BaseFragment fragment, Source source, boolean root) {
        super.switchContent(fragment, source, root);
        // Runs after every switch, even one not started from the menu; on a closed drawer it has
        // no effect.
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Back closes the open menu first.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * "Back to the events list" from an event's menu (action "clear", reaching this top activity):
     * the event's stage closes, showing the app's stage it was opened from.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null eventId means this MainActivity shows the app stage, which stays open.
        if ("clear".equals(intent.getAction()) && eventId != null) {
            finish();
        }
    }
}
