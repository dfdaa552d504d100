/*
 * Fills a BaseLoginFragment's injected fields as a Dagger members injector. It first runs the
 * injector for BaseAppFragment, then takes one value from each of twelve providers and stores it
 * in the matching field of the fragment. The providers are handed in once, through create or the
 * constructor, and are kept for reuse across injections. Each call to injectMembers asks every
 * provider again, so whether fragments share instances depends on how each provider is bound.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds the supertype injector and one provider per injected field. Instances are immutable after
 * construction.
 */
public final class BaseLoginFragment_MembersInjector implements MembersInjector<BaseLoginFragment> {
  /**
   * Injector for the fields declared on BaseAppFragment. It is run before this class assigns its
   * own fields.
   */
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<SocialProvider> mSocialProvider;
  private final Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;
  private final Provider<HoustonProvider> mHoustonProvider;
  private final Provider<PersonalSchedulesDataset> mPersonalSchedulesDatasetProvider;
  private final Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;
  private final Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider;
  private final Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<ObjectMapper> mMapperProvider;
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;
  private final Provider<FlowUtils> mFlowUtilsProvider;
  private final Provider<String> appIdProvider;

  /**
   * The null checks are Java assert statements, so they only run when assertions are enabled.
   * Otherwise a null provider is stored silently and fails later, with a NullPointerException
   * inside injectMembers.
   */
  public BaseLoginFragment_MembersInjector(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<SocialProvider> mSocialProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<PersonalSchedulesDataset> mPersonalSchedulesDatasetProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<ObjectMapper> mMapperProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<FlowUtils> mFlowUtilsProvider,
      Provider<String> appIdProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;
    assert mHubSettingsReactiveDatasetProvider != null;
    this.mHubSettingsReactiveDatasetProvider = mHubSettingsReactiveDatasetProvider;
    assert mHoustonProvider != null;
    this.mHoustonProvider = mHoustonProvider;
    assert mPersonalSchedulesDatasetProvider != null;
    this.mPersonalSchedulesDatasetProvider = mPersonalSchedulesDatasetProvider;
    assert mProfileReactiveDatasetProvider != null;
    this.mProfileReactiveDatasetProvider = mProfileReactiveDatasetProvider;
    assert mBadgeReactiveDatasetProvider != null;
    this.mBadgeReactiveDatasetProvider = mBadgeReactiveDatasetProvider;
    assert mMyAttendeeDatasetProvider != null;
    this.mMyAttendeeDatasetProvider = mMyAttendeeDatasetProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mMapperProvider != null;
    this.mMapperProvider = mMapperProvider;
    assert mAppMetadataHelperProvider != null;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    assert mFlowUtilsProvider != null;
    this.mFlowUtilsProvider = mFlowUtilsProvider;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
  }

  @Override
  public void injectMembers(BaseLoginFragment instance) {
    // A null target is rejected before any provider is touched, so a failed call leaves no
    // provider invoked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Running the supertype injector first means the BaseAppFragment fields are already set when
    // the subclass fields are assigned. If an assignment below throws, the base fields stay
    // filled.
    supertypeInjector.injectMembers(instance);
    // Each field receives the result of exactly one get() call per injection, assigned in the
    // order the fields are listed.
    instance.mSocialProvider = mSocialProvider.get();
    instance.mHubSettingsReactiveDataset = mHubSettingsReactiveDatasetProvider.get();
    instance.mHoustonProvider = mHoustonProvider.get();
    instance.mPersonalSchedulesDataset = mPersonalSchedulesDatasetProvider.get();
    instance.mProfileReactiveDataset = mProfileReactiveDatasetProvider.get();
    instance.mBadgeReactiveDataset = mBadgeReactiveDatasetProvider.get();
    instance.mMyAttendeeDataset = mMyAttendeeDatasetProvider.get();
    instance.mReactiveDataFacade = mReactiveDataFacadeProvider.get();
    instance.mMapper = mMapperProvider.get();
    instance.mAppMetadataHelper = mAppMetadataHelperProvider.get();
    instance.mFlowUtils = mFlowUtilsProvider.get();
    // The app id arrives as a plain String provider, so it is distinguished from other String
    // bindings only by how the caller wires this provider.
    instance.appId = appIdProvider.get();
  }

  /**
   * Static factory that forwards its arguments, in the same order, to the constructor. Every
   * Provider has a different type argument, so swapping two arguments fails to compile.
   */
  public static MembersInjector<BaseLoginFragment> create(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<SocialProvider> mSocialProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<PersonalSchedulesDataset> mPersonalSchedulesDatasetProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<ObjectMapper> mMapperProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<FlowUtils> mFlowUtilsProvider,
      Provider<String> appIdProvider) {
    // Each call builds a new injector. No instance is cached here.
    return new BaseLoginFragment_MembersInjector(supertypeInjector, mSocialProvider,
        mHubSettingsReactiveDatasetProvider, mHoustonProvider, mPersonalSchedulesDatasetProvider,
        mProfileReactiveDatasetProvider, mBadgeReactiveDatasetProvider, mMyAttendeeDatasetProvider,
        mReactiveDataFacadeProvider, mMapperProvider, mAppMetadataHelperProvider,
        mFlowUtilsProvider, appIdProvider);
  }
}
