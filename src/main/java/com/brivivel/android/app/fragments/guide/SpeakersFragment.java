/*
 * Wraps each list of speakers that SearchableFeatureFragment passes to bindList in a
 * SpeakersAdapter for showItems.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.adapters.guide.SpeakersAdapter;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.items.Speaker;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.List;

/**
 * The speakers of a speakers feature, filtered by the search query; a tap opens the item's details.
 */
@FragmentWithArgs
public class SpeakersFragment extends SearchableFeatureFragment<Speaker, SpeakersFeature> {

    @Override
    public void bindList(List<Speaker> items, SpeakersFeature feature) {
        // The inherited bookmarkController is shared with the adapter, and the feature argument is
        // not read.
        showItems(new SpeakersAdapter(getActivity(), bookmarkController, items));
    }
}
