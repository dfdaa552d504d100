/*
 * Shows the places of a map feature as a list through PlacesAdapter, using the bookmark controller
 * that AbstractFeatureFragment provides, and turns search off for this feature.
 */
package com.brivivel.android.app.fragments.maps;

import com.brivivel.android.app.adapters.guide.PlacesAdapter;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.utils.Utils;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

/**
 * A map feature: its places; a tap opens the place's details.
 */
@FragmentWithArgs
public class MapFeatureFragment extends AbstractFeatureFragment<MapFeature> {

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }

    @Override
    protected void bindView(MapFeature feature, AppStageConfig appStage) {
        // A feature with no items gives an empty list instead of a null one.
        showItems(new PlacesAdapter(getActivity(), bookmarkController, Utils.emptyIfNull(feature.getItems())));
    }
}
