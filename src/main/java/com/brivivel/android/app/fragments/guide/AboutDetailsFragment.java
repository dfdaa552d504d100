package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.app2014apailstateconference.R;

/**
 * A page of text under its feature's name: an about section, or the description of a speaker,
 * sponsor, exhibitor or place.
 */
public class AboutDetailsFragment extends BaseAppFragment {

    private static final String ARG_FEATURE_NAME = "AboutDetailsFragment.ARG_FEATURE_NAME";
    private static final String ARG_TITLE = "AboutDetailsFragment.ARG_TITLE";
    private static final String ARG_CONTENT = "AboutDetailsFragment.ARG_CONTENT";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;

    public static AboutDetailsFragment newInstance(String featureName, String title, String content) {
        AboutDetailsFragment fragment = new AboutDetailsFragment();
        fragment.getArguments().putString(ARG_FEATURE_NAME, featureName);
        fragment.getArguments().putString(ARG_TITLE, title);
        fragment.getArguments().putString(ARG_CONTENT, content);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_details;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitle.setText(getArguments().getString(ARG_TITLE));
        mContent.setText(getArguments().getString(ARG_CONTENT));
    }

    @Override
    public String getTitle(Context context) {
        return getArguments().getString(ARG_FEATURE_NAME);
    }
}
