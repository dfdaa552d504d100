/*
 * Asks the user to confirm a logout, then collects the ids of the known events, logs out of every
 * initialized social network and opens LogoutActivity with those ids. The flow starts in
 * showLogoutDialog: confirming the dialog runs logoutAction on the observable passed in. Failures
 * are shown to the user through Utils.userError.
 */
package com.brivivel.android.app.fragments.base;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.brivivel.android.app.activities.LogoutActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.app2014apailstateconference.R;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public abstract class BaseLogoutFragment extends BaseAppFragment implements AppStageInjectable {

    @Inject
    @AppId
    protected String appId;

    @Inject
    protected SocialProvider socialProvider;
    @Inject
    protected ReactiveDataFacade reactiveDataFacade;
    @Inject
    protected ProfileReactiveDataset profileDataset;

    /**
     * The observable passed in decides when logout proceeds. Its emissions start the event-id
     * lookup in logoutAction.
     */
    protected void showLogoutDialog(Observable observable) {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.are_you_sure_you_want_to_log_out)
                .setPositiveButton(R.string.log_out, (dialogInterface, which) -> logoutAction(observable))
                .setNegativeButton(android.R.string.cancel, null)
                .create();

        // Dismisses the dialog when the fragment's view is destroyed, so it does not outlive the
        // view it was shown over.
        unsubscribeOnDestroyView(rx.subscriptions.Subscriptions.create(dialog::dismiss));

        dialog.show();
    }

    private void logoutAction(Observable<Object> observable) {
        // Only the first event-tuple list is used, or an empty list if none arrives. It is
        // flattened and mapped to tuple.first.id, so three tuples give a list of three ids. Errors
        // in this lookup become an empty list, so logout still continues without ids.
        unsubscribeOnDestroy(observable.flatMap(o -> reactiveDataFacade.getEventTuplesListUpdates())
                .firstOrDefault(Collections.emptyList())
                .flatMapIterable(rx.internal.util.UtilityFunctions.identity())
                .map(tuple -> tuple.first.id)
                .toList()
                .onErrorReturn(e -> Collections.emptyList())
                .doOnNext(list -> {
                    // Social-network logout runs before observeOn, on whatever thread emits
                    // upstream, and before the activity starts.
                    for (com.androidsocialnetworks.lib.SocialNetwork service : socialNetworkManager.getInitializedSocialNetworks()) {
                        service.logout();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventIds -> {
                            ArrayList<String> ids = new ArrayList<>(eventIds);
                            Intent intent = new Intent(getActivity(), LogoutActivity.class);
                            // With CLEAR_TOP and SINGLE_TOP, an existing LogoutActivity in the
                            // task is reused and the activities above it are closed.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            BaseAppActivity.putArgs(intent, appId, null
                            );
                            // The collected ids travel under the literal key "eventsList". An
                            // empty list is still sent when the lookup failed.
                            intent.putStringArrayListExtra("eventsList", ids);
                            startActivity(intent);
                        }, e -> Utils.userError(getActivity(), e,
                        getString(R.string.can_not_logout_now),
                        "can not logout")
                ));
    }
}
