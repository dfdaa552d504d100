/*
 * Decides which account screen, if any, to show. It reads the current profile and then, only when
 * a profile exists, the current badge. Both datasets are read once through first(), so the result
 * reflects one moment and does not follow later updates. Nothing is read until the returned
 * Observable is subscribed.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.login.CompleteProfileFragment;
import com.brivivel.android.app.fragments.login.LoginFragment;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;

import rx.Observable;

/**
 * The steps of the user's account: sign in, then complete the profile (verified, with a badge).
 */
public class FlowUtils {

    private final ProfileReactiveDataset profileDataset;
    private final BadgeReactiveDataset badgeDataset;

    public FlowUtils(ProfileReactiveDataset profileDataset, BadgeReactiveDataset badgeDataset) {
        this.profileDataset = profileDataset;
        this.badgeDataset = badgeDataset;
    }

    /**
     * The screen of the step the user is at, from the latest profile and badge: the login screen
     * without a profile, the complete-profile screen for a profile not verified or without a
     * badge; nothing when the profile is complete.
     */
    public Observable<BaseAppFragment> loginOrCompleteProfileFragment() {
        // For a verified profile that has a badge, the filter passes nothing, so the Observable
        // completes empty. first() signals an error if a dataset's updates complete without
        // emitting.
        return profileDataset.getUpdates().first().flatMap(profile -> profile == null
                ? Observable.<BaseAppFragment>just(new LoginFragment())
                : badgeDataset.getUpdates().first()
                        .filter(badge -> !profile.isVerified || badge == null)
                        .map(badge -> new CompleteProfileFragment()));
    }
}
