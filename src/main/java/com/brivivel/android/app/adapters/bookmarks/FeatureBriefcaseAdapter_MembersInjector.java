/*
 * Dagger members injector for the feature briefcase adapter: it first lets the supertype injector
 * run, then sets the adapter's houstonProvider field by calling get() on a Provider once per
 * injection. A null instance is rejected with NullPointerException, and the constructor's asserts
 * check its arguments only when assertions are enabled.
 */
package com.brivivel.android.app.adapters.bookmarks;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.brivivel.android.app.providers.HoustonProvider;

public final class FeatureBriefcaseAdapter_MembersInjector implements MembersInjector<FeatureBriefcaseAdapter> {
  private final MembersInjector<RecyclerView.Adapter<FeatureBriefcaseAdapter$FeatureViewHolder>> 
  supertypeInjector;
  
  private final Provider<HoustonProvider> mHoustonProvider;

  public FeatureBriefcaseAdapter_MembersInjector(
      MembersInjector<RecyclerView.Adapter<FeatureBriefcaseAdapter$FeatureViewHolder>> supertypeInjector,
      Provider<HoustonProvider> mHoustonProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert mHoustonProvider != null;
    this.mHoustonProvider = mHoustonProvider;
  }

  @Override
  public void injectMembers(FeatureBriefcaseAdapter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so inherited members are set before this class's own
    // field.
    supertypeInjector.injectMembers(instance);
    instance.houstonProvider = mHoustonProvider.get();
  }

  public static MembersInjector<FeatureBriefcaseAdapter> create(
      MembersInjector<RecyclerView.Adapter<FeatureBriefcaseAdapter$FeatureViewHolder>> supertypeInjector,
      Provider<HoustonProvider> mHoustonProvider) {  
    return new FeatureBriefcaseAdapter_MembersInjector(supertypeInjector, mHoustonProvider);
  }
}
