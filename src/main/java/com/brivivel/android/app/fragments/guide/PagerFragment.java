package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.app2014apailstateconference.R;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

/**
 * The page of a page feature (news, social wall, exhibition floor map) under the feature's name.
 * No config carries the pages' content, so the page says that it is not available here.
 */
@FragmentWithArgs
public class PagerFragment extends BaseAppFragment {

    @Arg
    String featureName;

    @Arg
    boolean isMap;

    public static PagerFragment newInstance(Feature feature) {
        return newInstance(feature, false);
    }

    public static PagerFragment newInstance(Feature feature, boolean isMap) {
        return new PagerFragmentBuilder(feature.name, isMap).build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page;
    }

    @Override
    public String getTitle(Context context) {
        return featureName;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view).setText(isMap ? R.string.map_not_available : R.string.page_not_available);
    }
}
