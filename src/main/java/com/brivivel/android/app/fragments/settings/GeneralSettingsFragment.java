/*
 * Shows which badge is signed in and offers logout. The badge id arrives as a fragment argument
 * through newInstance. Once the view exists, each badge update whose id matches is written into
 * the name view. A logout tap hands the same id to the inherited logout dialog.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseLogoutFragment;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.app2014apailstateconference.R;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import javax.inject.Inject;

import rx.Observable;

/**
 * The user's settings: who is signed in (the name of their badge), and logout.
 */
@FragmentWithArgs
public class GeneralSettingsFragment extends BaseLogoutFragment {

    /**
     * Must be non-null, because the update filter calls equals on it.
     */
    @Arg
    String badgeId;

    @Inject
    BadgeReactiveDataset badgeDataset;

    @BindView(R.id.name)
    TextView mName;

    public static GeneralSettingsFragment newInstance(String badgeId) {
        return new GeneralSettingsFragmentBuilder(badgeId).build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_general_settings;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.settings);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null updates and updates for other badges are skipped, so the text changes only when
        // this badge changes.
        addSubscription(badgeDataset.getUpdates()
                .filter(badge -> badge != null && badgeId.equals(badge.id))
                .subscribe(badge -> mName.setText(getString(R.string.signed_in_as_s, badge.attrs.name))));
    }

    @OnClick(R.id.logout)
    void onLogoutClick() {
        // The dialog receives the id wrapped as a one-item Observable.
        showLogoutDialog(Observable.just(badgeId));
    }
}
