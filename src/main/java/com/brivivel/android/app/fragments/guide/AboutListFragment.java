/*
 * Lists about sections: SearchableFeatureFragment hands bindList the items to show together with
 * the feature, and this class wraps the items in an AboutAdapter for showItems. Unlike the
 * speaker, sponsor and exhibitor lists, this adapter gets no bookmarkController.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.adapters.guide.AboutAdapter;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.List;

/**
 * The sections of an about feature, filtered by the search query; a tap opens the item's details.
 */
@FragmentWithArgs
public class AboutListFragment extends SearchableFeatureFragment<AboutSection, AboutFeature> {

    @Override
    public void bindList(List<AboutSection> items, AboutFeature feature) {
        showItems(new AboutAdapter(getActivity(), items));
    }
}
