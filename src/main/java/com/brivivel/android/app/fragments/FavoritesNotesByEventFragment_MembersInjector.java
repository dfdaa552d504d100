/*
 * Dagger members injector for the fragment. It keeps the base class's injector and one provider
 * per injected field. injectMembers first runs the base injection, then sets each field from its
 * provider, and create passes its arguments straight to the constructor.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesNotesByEventFragment_MembersInjector implements MembersInjector<FavoritesNotesByEventFragment> {
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<String> mAppIdProvider;
  private final Provider<Boolean> isSingleProvider;
  private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;
  private final Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;
  private final Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;

  public FavoritesNotesByEventFragment_MembersInjector(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<String> mAppIdProvider,
      Provider<Boolean> isSingleProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider) {  
    // These asserts reject null providers only when the JVM runs with assertions enabled.
    // Otherwise a null is stored and fails later, when injectMembers calls get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mAppIdProvider != null;
    this.mAppIdProvider = mAppIdProvider;
    assert isSingleProvider != null;
    this.isSingleProvider = isSingleProvider;
    assert mBriefcaseHelperProvider != null;
    this.mBriefcaseHelperProvider = mBriefcaseHelperProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mAppMetadataHelperProvider != null;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    assert mProfileReactiveDatasetProvider != null;
    this.mProfileReactiveDatasetProvider = mProfileReactiveDatasetProvider;
    assert mHubSettingsReactiveDatasetProvider != null;
    this.mHubSettingsReactiveDatasetProvider = mHubSettingsReactiveDatasetProvider;
  }

  @Override
  public void injectMembers(FavoritesNotesByEventFragment instance) {
    // Injecting into null is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseAppFragment's members are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // get is called again on each injection, so what a fragment receives depends on each
    // provider's own scoping.
    instance.appId = mAppIdProvider.get();
    // The provider's Boolean is unboxed into the primitive field, so a null value would throw
    // NullPointerException here.
    instance.isSingle = isSingleProvider.get();
    instance.briefcaseHelper = mBriefcaseHelperProvider.get();
    instance.reactiveDataFacade = mReactiveDataFacadeProvider.get();
    instance.appMetadataHelper = mAppMetadataHelperProvider.get();
    instance.profileReactiveDataset = mProfileReactiveDatasetProvider.get();
    instance.hubSettingsReactiveDataset = mHubSettingsReactiveDatasetProvider.get();
  }

  public static MembersInjector<FavoritesNotesByEventFragment> create(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<String> appIdProvider,
      Provider<Boolean> isSingleProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<ProfileReactiveDataset> profileReactiveDatasetProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsReactiveDatasetProvider) {  
      // Parameter order matches the constructor: the base injector first, then the providers in
      // the same order injectMembers uses them.
      return new FavoritesNotesByEventFragment_MembersInjector(supertypeInjector, appIdProvider, isSingleProvider, briefcaseHelperProvider, reactiveDataFacadeProvider, appMetadataHelperProvider, profileReactiveDatasetProvider, hubSettingsReactiveDatasetProvider);
  }
}
