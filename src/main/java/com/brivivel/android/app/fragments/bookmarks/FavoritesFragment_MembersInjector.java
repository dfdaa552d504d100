/*
 * Dagger members injector that fills FavoritesFragment's injected fields. It keeps the injector
 * for BaseAppFragment plus one Provider for each field it sets; injectMembers runs the base-class
 * injector first, then assigns nine fields, each from its own provider's get().
 * FavoritesFragment.onCreate reaches it through the app stage component's inject call, so the
 * values come from that component's bindings.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;

public final class FavoritesFragment_MembersInjector implements dagger.MembersInjector<FavoritesFragment> {
  /**
   * Fills the fields BaseAppFragment declares, run before this class's own fields.
   */
  private final dagger.MembersInjector<BaseAppFragment> supertypeInjector;
  /**
   * A Provider's get() may return a shared or a new instance depending on the binding's scope,
   * which is why providers are kept rather than values.
   */
  private final javax.inject.Provider<KeenHelper> mKeenHelperProvider;
  private final javax.inject.Provider<HoustonProvider> mHoustonProvider;
  private final javax.inject.Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final javax.inject.Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;
  private final javax.inject.Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;
  private final javax.inject.Provider<AppMetadataHelper> mAppMetadataHelperProvider;
  private final javax.inject.Provider<BriefcaseHelper> briefcaseHelperProvider;
  private final javax.inject.Provider<BookmarkController> mBookmarkControllerProvider;
  private final javax.inject.Provider<SessionReminderController> mSessionReminderControllerProvider;

  public FavoritesFragment_MembersInjector(
      dagger.MembersInjector<BaseAppFragment> supertypeInjector,
      javax.inject.Provider<KeenHelper> mKeenHelperProvider,
      javax.inject.Provider<HoustonProvider> mHoustonProvider,
      javax.inject.Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      javax.inject.Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      javax.inject.Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      javax.inject.Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      javax.inject.Provider<BriefcaseHelper> briefcaseHelperProvider,
      javax.inject.Provider<BookmarkController> mBookmarkControllerProvider,
      javax.inject.Provider<SessionReminderController> mSessionReminderControllerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with NullPointerException once injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mKeenHelperProvider != null;
    this.mKeenHelperProvider = mKeenHelperProvider;
    assert mHoustonProvider != null;
    this.mHoustonProvider = mHoustonProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mProfileReactiveDatasetProvider != null;
    this.mProfileReactiveDatasetProvider = mProfileReactiveDatasetProvider;
    assert mHubSettingsReactiveDatasetProvider != null;
    this.mHubSettingsReactiveDatasetProvider = mHubSettingsReactiveDatasetProvider;
    assert mAppMetadataHelperProvider != null;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    assert briefcaseHelperProvider != null;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    assert mBookmarkControllerProvider != null;
    this.mBookmarkControllerProvider = mBookmarkControllerProvider;
    assert mSessionReminderControllerProvider != null;
    this.mSessionReminderControllerProvider = mSessionReminderControllerProvider;
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // Fails before any provider runs, so no partial injection happens for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, ahead of the fragment's own fields.
    supertypeInjector.injectMembers(instance);
    // Each call fetches from the providers again, so injecting the same fragment twice replaces
    // every field with what its provider returns at that moment.
    instance.keenHelper = mKeenHelperProvider.get();
    instance.houstonProvider = mHoustonProvider.get();
    instance.reactiveDataFacade = mReactiveDataFacadeProvider.get();
    instance.profileDataset = mProfileReactiveDatasetProvider.get();
    instance.hubSettingsDataset = mHubSettingsReactiveDatasetProvider.get();
    instance.appMetadataHelper = mAppMetadataHelperProvider.get();
    instance.briefcaseHelper = briefcaseHelperProvider.get();
    instance.bookmarkController = mBookmarkControllerProvider.get();
    instance.sessionReminderController = mSessionReminderControllerProvider.get();
  }

  /**
   * Static factory equivalent to the constructor, taking the base-class injector and the nine
   * providers in the same order.
   */
  public static dagger.MembersInjector<FavoritesFragment> create(
      dagger.MembersInjector<BaseAppFragment> supertypeInjector,
      javax.inject.Provider<KeenHelper> mKeenHelperProvider,
      javax.inject.Provider<HoustonProvider> mHoustonProvider,
      javax.inject.Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      javax.inject.Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      javax.inject.Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      javax.inject.Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      javax.inject.Provider<BriefcaseHelper> briefcaseHelperProvider,
      javax.inject.Provider<BookmarkController> mBookmarkControllerProvider,
      javax.inject.Provider<SessionReminderController> mSessionReminderControllerProvider) {  
      return new FavoritesFragment_MembersInjector(supertypeInjector, mKeenHelperProvider, mHoustonProvider, mReactiveDataFacadeProvider, mProfileReactiveDatasetProvider, mHubSettingsReactiveDatasetProvider, mAppMetadataHelperProvider, briefcaseHelperProvider, mBookmarkControllerProvider, mSessionReminderControllerProvider);
  }
}
