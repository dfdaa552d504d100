/*
 * Wraps each list of exhibitors that SearchableFeatureFragment passes to bindList in an
 * ExhibitorsAdapter for showItems, sharing the inherited bookmarkController.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.adapters.guide.ExhibitorsAdapter;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.List;

/**
 * The exhibitors of an exhibitors feature (a grouped one also matches by group name), filtered by the search query; a tap opens the item's details.
 */
@FragmentWithArgs
public class ExhibitorsFragment extends SearchableFeatureFragment<Exhibitor, ExhibitorsFeature> {

    @Override
    public void bindList(List<Exhibitor> items, ExhibitorsFeature feature) {
        // A new adapter is built for every list, and the feature argument is not read.
        showItems(new ExhibitorsAdapter(getActivity(), bookmarkController, items));
    }
}
