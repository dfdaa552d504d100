/*
 * Abstract base for list screens built from the fragment_query layout, which holds a list, a
 * pull-to-refresh container and a progress layout. It also defines shared argument keys and a
 * no-op hook for a selected query.
 */
package com.brivivel.android.app.fragments.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.app2014apailstateconference.R;

/**
 * Base fragment to show an item list
 */
public abstract class BaseQueryFragment extends BaseAppFragment {

    /**
     * Public, unlike the other two bound views, so code outside the subclass can reach the list.
     * All three are null after unbinding.
     */
    @BindView(R.id.list)
    public ListView mListView;

    @BindView(R.id.swipe_layout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.progress_layout)
    protected ProgressLayout mProgressLayout;

    /**
     * Each key carries the class-name prefix, so these argument keys stay distinct from other
     * bundle keys.
     */
    public static final String PARAM_ARG = "BaseQueryFragment.PARAM_ARG";
    public static final String PARAM_TYPE = "BaseQueryFragment.PARAM_TYPE";
    public static final String PARAM_ID = "BaseQueryFragment.PARAM_ID";
    public static final String PARAM_FEATURE_NAME = "BaseQueryFragment.PARAM_FEATURE_NAME";
    public static final String PARAM_FEATURE_ID = "BaseQueryFragment.PARAM_FEATURE_ID";
    public static final String PARAM_ICON = "BaseQueryFragment.PARAM_ICON";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The four colour resources are cycled by the refresh spinner in the order given.
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.appearance_light_blue, R.color.appearance_green,
                R.color.appearance_yellow, R.color.appearance_red
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_query;
    }

    /**
     * Does nothing by default. Subclasses override it to react to a chosen query.
     */
    public void onQuerySelected(KeenHelper keenHelper, String query) {

    }
}
