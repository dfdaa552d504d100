/*
 * Base of every screen: holds the hooks a BaseAppActivity reads (title, modal start, own toolbar,
 * back), with defaults that change nothing, and sets the toolbar on resume. Back travels down
 * through dispatchBackPressed into visible child pages before reaching the screen's own
 * onBackPressed. closeFragment and isRootFragment choose between popping the back stack and
 * finishing the activity.
 */
package com.brivivel.android.app.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.app2014apailstateconference.R;

/**
 * A screen of a BaseAppActivity, and what the activity asks it about its toolbar and back.
 */
public abstract class BaseFragment extends Fragment {

    public BaseFragment() {
        // Every instance starts with an empty arguments Bundle, so newInstance methods can call
        // getArguments().putString without a null check.
        setArguments(new Bundle());
    }

    public BaseAppActivity getBaseActivity() {
        // Throws ClassCastException in any other host and returns null while detached.
        return (BaseAppActivity) getActivity();
    }

    /**
     * The toolbar title; null keeps the activity's title.
     */
    public String getTitle(Context context) {
        return null;
    }

    public boolean startInModalMode() {
        return false;
    }

    /**
     * True for a screen with a toolbar of its own.
     */
    public boolean hideSystemToolbar() {
        return false;
    }

    /**
     * @return whether the fragment handled back itself
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Back as the activity hands it on: first to the page of this screen that shows (a pager's
     * page), then to the screen itself.
     *
     * @return whether back was handled
     */
    public final boolean dispatchBackPressed() {
        // Pages are checked in the child manager's order, and the walk stops at the first visible
        // one that handles back; null entries fail the instanceof test and are skipped.
        for (Fragment page : getChildFragmentManager().getFragments()) {
            if (page instanceof BaseFragment && page.getUserVisibleHint() && ((BaseFragment) page).dispatchBackPressed()) {
                return true;
            }
        }
        return onBackPressed();
    }

    /**
     * True when there is no screen to go back to.
     */
    public boolean isRootFragment() {
        FragmentManager fm = getFragmentManager();
        // A fragment not yet added has no manager and counts as root; with one entry on the back
        // stack it is not root, so the up arrow shows.
        return fm == null || fm.getBackStackEntryCount() == 0;
    }

    protected boolean isHomeAsUpEnabled() {
        return !isRootFragment();
    }

    /**
     * Goes back to the screen before, or closes the activity when there is none.
     */
    public void closeFragment() {
        if (isRootFragment()) {
            getActivity().finish();
        } else {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the top-level screen in content_frame sets the title and up arrow; nested pages and
        // screens in other containers leave the toolbar alone.
        if (getId() == R.id.content_frame && getParentFragment() == null) {
            getBaseActivity().setupTitle(this);
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(isHomeAsUpEnabled());
        }
    }
}
