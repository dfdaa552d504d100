/*
 * Filters a feature's items against the search query and reports settled queries to analytics. In
 * bindView, each new query from searchObs is turned into a list of matching items that is passed
 * to bindList. In a grouped feature, an item also matches when its group name does. In
 * onViewCreated, a second subscription to the same stream sends queries to KeenHelper once typing
 * pauses. Both subscriptions end when the view is destroyed.
 */
package com.brivivel.android.app.fragments.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.GroupedFeature;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.GroupedItem;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.app2014apailstateconference.R;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import timber.log.Timber;

/**
 * Base class for features that allow search inside its items
 */
public abstract class SearchableFeatureFragment<Z extends SearchableItem & HasPriority,
        T extends Feature & HasItems<Z>> extends AbstractFeatureFragment<T> {

    /**
     * Called with the loaded feature. Every query change, including the first value, leads to a
     * bindList call.
     */
    @Override
    protected void bindView(T feature, AppStageConfig appStage) {
        // distinctUntilChanged skips re-filtering when the same query repeats, such as null
        // followed by null.
        unsubscribeOnDestroyView(
          searchObs.distinctUntilChanged()
                  .flatMap(query -> {
                      Timber.d("search query = %s", query);
                      // Null items give an empty list, and an empty or null query gives every item
                      // unfiltered. Otherwise the items are filtered one by one. For example,
                      // items A and B with query "" bind both.
                      return feature.getItems() == null ? Observable.just(Collections.<Z>emptyList())
                          : TextUtils.isEmpty(query) ? Observable.just(feature.getItems())
                          : Observable.from(feature.getItems())
                          .filter(item -> {
                              if (Utils.match(query, item)) return true;

                              // The group-name fallback applies only when the feature is grouped.
                              // Otherwise an item that does not match by itself is dropped.
                              if (feature instanceof GroupedFeature && ((GroupedFeature) feature).isGrouped()) {
                                  GroupedFeature groupedFeature = (GroupedFeature) feature;

                                  // items of a grouped feature also match by their group name
                                  String group = groupedFeature.getGroupName((GroupedItem) item);
                                  // Items without a group match the localized "uncategorized"
                                  // text, so searching that word lists them.
                                  if (group == null) {
                                    group = getString(R.string.uncategorized);
                                  }

                                  return Utils.match(query, group);
                              } else {
                                  return false;
                              }
                          })
                          .toList();
                  })
                  .subscribe(list -> bindList(list, feature), e -> Timber.e("ERROR", e))
        );

    }

    /**
     * Adds the analytics subscription once the view exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        KeenHelper keenHelper = getBaseActivity().getKeenHelper();

        // A query is reported only after two seconds without a change; empty queries are ignored,
        // and repeats in a row are skipped. Typing "ab" and pausing reports "ab". Clearing the
        // field and retyping "ab" reports nothing, because the empty value is filtered out before
        // distinctUntilChanged sees it.
        unsubscribeOnDestroyView(searchObs
                .debounce(2L, TimeUnit.SECONDS)
                .filter(query -> !TextUtils.isEmpty(query))
                .distinctUntilChanged()
                .subscribe(query -> {
                    Timber.d("feature search report for \"%s\"", query);
                    keenHelper.reportFeatureSearch(query, featureId);
                }, e -> {
                    Timber.e(e, "some error during listening for feature search");
                })
        );
    }

    public abstract void bindList(List<Z> items, T feature);
}
