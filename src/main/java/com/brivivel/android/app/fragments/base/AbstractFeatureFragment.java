/*
 * Base for screens that show one feature of the stage's config. onViewCreated shows the progress
 * state and subscribes to the config from the activity's Houston provider. Every config that
 * arrives goes to showFeature, which looks the feature up by featureId and either shows the error
 * state or calls the subclass's bindView. A pull calls initFeature, which asks the provider for a
 * new config and relies on the same subscription to deliver it. showItems lets a subclass list an
 * adapter's items; a tap opens a details screen chosen from featureName and the item.
 */
package com.brivivel.android.app.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.guide.BaseGuideSectionedAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.app2014apailstateconference.R;
import com.hannesdorfmann.fragmentargs.annotation.Arg;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The screen of one feature of the stage's config: it finds the feature by its id in each config
 * the stage gets and binds it (bindView); pull to refresh pulls the config again. create(...)
 * makes one for a feature.
 */
public abstract class AbstractFeatureFragment<T extends Feature> extends SearchableFragment implements AppStageInjectable {

    public static final String ARG_FEATURE_ID = "AbstractFeatureFragment.ARG_FEATURE_ID";
    public static final String ARG_FEATURE_NAME = "AbstractFeatureFragment.ARG_FEATURE_NAME";

    @Arg(key = ARG_FEATURE_ID)
    public String featureId;

    @Arg(key = ARG_FEATURE_NAME)
    public String featureName;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.progress_layout)
    public ProgressLayout mProgressLayout;

    @Inject
    public BookmarkController bookmarkController;

    /**
     * A fragment of the class for the feature (its id and name as arguments).
     */
    @SuppressWarnings("unchecked")
    public static <F extends Feature, C extends AbstractFeatureFragment<F>> C create(F feature, Class<C> clazz,
                                                                                    BaseAppActivity activity) {
        Bundle args = new Bundle();
        args.putString(ARG_FEATURE_ID, feature.id);
        args.putString(ARG_FEATURE_NAME, feature.name);
        // Fragment.instantiate builds the class by name with these arguments. The unchecked cast
        // holds because the name comes from clazz, which is Class<C>.
        return (C) Fragment.instantiate(activity, clazz.getName(), args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feature_list;
    }

    @Override
    public String getTitle(Context context) {
        return featureName;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(FeatureRefreshListener.create(this));
        // The progress state stays until showFeature receives a config.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
        // Tied to the view's lifetime, so configs that arrive after onDestroyView do not touch
        // unbound views. Every later config binds the feature again.
        unsubscribeOnDestroyView(getBaseActivity().getHoustonProvider().getApplicationConfig()
                .subscribe(this::showFeature));
    }

    /**
     * Pulls the stage's config again: its subscribers, this screen among them, get the new one.
     */
    void initFeature() {
        // Success needs no action here: the new config reaches showFeature through the
        // getApplicationConfig subscription, which also stops the spinner. The error path has to
        // stop the spinner itself.
        unsubscribeOnDestroyView(getBaseActivity().getHoustonProvider().pullAndCache()
                .subscribe(config -> { }, e -> {
                    Timber.e(e, "feature refresh failed");
                    mSwipeRefreshLayout.setRefreshing(false);
                }));
    }

    /**
     * A config without the feature shows the error state.
     */
    @SuppressWarnings("unchecked")
    void showFeature(AppStageConfig config) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A config without this id yields null, which selects the error state and skips bindView.
        // The cast to T is unchecked.
        T feature = (T) config.data.getFeatureById(featureId);
        mProgressLayout.switchState(feature == null ? ProgressLayout.State.ERROR : ProgressLayout.State.CONTENT);
        if (feature != null) {
            bindView(feature, config);
        }
    }

    protected abstract void bindView(T feature, AppStageConfig appStage);

    /**
     * Lists the adapter's items; a tap opens the item's details.
     */
    protected <I> void showItems(BaseGuideSectionedAdapter<I> adapter) {
        // Each tap passes the tapped item to openItem.
        adapter.setOnItemClickListener(this::openItem);
        mRecyclerView.setAdapter(adapter);
    }

    void openItem(Object item) {
        // When getItemDetailsFragment returns null, the tap does nothing.
        BaseAppFragment details = Utils.getItemDetailsFragment(featureName, item);
        if (details != null) {
            getBaseActivity().switchContent(details);
        }
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
