/*
 * Sets up each screen in a fixed order: onCreate fills the FragmentArgs fields and, for an
 * AppStageInjectable subclass, its injected fields from the activity's stage component;
 * onCreateView inflates getLayoutId; onViewCreated binds the views with ButterKnife. Each
 * subscription handed to the helpers joins one of three CompositeSubscriptions, cleared in
 * onPause, onDestroyView or onDestroy. Each teardown does its cleanup before calling super, so
 * subscriptions stop and views unbind while the fragment still has its view.
 */
package com.brivivel.android.app.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidsocialnetworks.lib.SocialNetworkManager;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.hannesdorfmann.fragmentargs.FragmentArgs;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * A screen with a layout (getLayoutId), bound views, FragmentArgs and, for an AppStageInjectable,
 * the injected fields of its stage, all ready before subclass code runs. Subscriptions end with
 * the view, the fragment or the pause, as handed in.
 */
public abstract class BaseAppFragment extends BaseFragment {

    /**
     * Cleared with clear() rather than unsubscribe(), so each set stays usable: a fragment whose
     * view is built again, as on return from the back stack, can add to it again.
     */
    private final CompositeSubscription viewSubscriptions = new CompositeSubscription();
    private final CompositeSubscription destroySubscriptions = new CompositeSubscription();
    private final CompositeSubscription pauseSubscriptions = new CompositeSubscription();
    /**
     * Set in onViewCreated and null again after onDestroyView, until the next onViewCreated.
     */
    private Unbinder unbinder;

    /**
     * The social networks the user may be signed in to.
     */
    protected final SocialNetworkManager socialNetworkManager = SocialNetworkManager.getInstance();

    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before injection and before any subclass code after super.onCreate, so @Arg fields
        // can be read there.
        FragmentArgs.inject(this);
        // getBaseActivity casts the host, so injection needs the fragment to sit in a
        // BaseAppActivity; in onCreate the fragment is already attached.
        if (this instanceof AppStageInjectable) {
            ((AppStageInjectable) this).injectMembers(getBaseActivity().getAppStageComponent());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false the fragment manager adds the view itself; container is passed
        // only so the layout's params are read.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * Ends with the view.
     */
    protected void addSubscription(Subscription subscription) {
        viewSubscriptions.add(subscription);
    }

    /**
     * Ends with the view.
     */
    protected void addViewSubscription(Subscription subscription) {
        viewSubscriptions.add(subscription);
    }

    /**
     * Joins the same set as addSubscription and addViewSubscription.
     */
    protected void unsubscribeOnDestroyView(Subscription subscription) {
        viewSubscriptions.add(subscription);
    }

    protected void unsubscribeOnDestroy(Subscription subscription) {
        destroySubscriptions.add(subscription);
    }

    protected void unsubscribeOnPause(Subscription subscription) {
        pauseSubscriptions.add(subscription);
    }

    @Override
    public void onPause() {
        // Cleared on every pause, so work that should run again after resume has to be added
        // again.
        pauseSubscriptions.clear();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        viewSubscriptions.clear();
        // The unbinders throw when unbind is called twice, so the reference is dropped after its
        // one use.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        destroySubscriptions.clear();
        super.onDestroy();
    }
}
