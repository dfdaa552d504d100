/*
 * Wraps each list of sponsors that SearchableFeatureFragment passes to bindList in a
 * SponsorsAdapter for showItems.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.adapters.guide.SponsorsAdapter;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.List;

/**
 * The sponsors of a sponsors feature, filtered by the search query; a tap opens the item's details.
 */
@FragmentWithArgs
public class SponsorsFragment extends SearchableFeatureFragment<Sponsor, SponsorsFeature> {

    @Override
    public void bindList(List<Sponsor> items, SponsorsFeature feature) {
        // The inherited bookmarkController is shared with the adapter, and the feature argument is
        // not read.
        showItems(new SponsorsAdapter(getActivity(), bookmarkController, items));
    }
}
