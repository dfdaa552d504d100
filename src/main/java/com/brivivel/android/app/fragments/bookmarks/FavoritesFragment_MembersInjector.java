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

/**
 * Fills every injected field of FavoritesFragment from its provider. FavoritesFragment.onCreate
 * triggers this before its view is built.
 */
public final class FavoritesFragment_MembersInjector implements c.b_2<FavoritesFragment> {
  private final c.b_2<BaseAppFragment> supertypeInjector;
  private final e.a.a_2<KeenHelper> mKeenHelperProvider;
  private final e.a.a_2<HoustonProvider> mHoustonProvider;
  private final e.a.a_2<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final e.a.a_2<ProfileReactiveDataset> mProfileReactiveDatasetProvider;
  private final e.a.a_2<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;
  private final e.a.a_2<AppMetadataHelper> mAppMetadataHelperProvider;
  private final e.a.a_2<BriefcaseHelper> briefcaseHelperProvider;
  private final e.a.a_2<BookmarkController> mBookmarkControllerProvider;
  private final e.a.a_2<SessionReminderController> mSessionReminderControllerProvider;

  /**
   * These asserts run only when assertions are enabled. Otherwise a null provider gets past the
   * constructor and fails later, in injectMembers.
   */
  public FavoritesFragment_MembersInjector(
      c.b_2<BaseAppFragment> supertypeInjector,
      e.a.a_2<KeenHelper> mKeenHelperProvider,
      e.a.a_2<HoustonProvider> mHoustonProvider,
      e.a.a_2<ReactiveDataFacade> mReactiveDataFacadeProvider,
      e.a.a_2<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      e.a.a_2<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      e.a.a_2<AppMetadataHelper> mAppMetadataHelperProvider,
      e.a.a_2<BriefcaseHelper> briefcaseHelperProvider,
      e.a.a_2<BookmarkController> mBookmarkControllerProvider,
      e.a.a_2<SessionReminderController> mSessionReminderControllerProvider) {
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
    // A null instance is rejected up front instead of failing partway through assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, then this class's fields. Each injection calls get()
    // once on every provider.
    supertypeInjector.injectMembers(instance);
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
   * Same as the constructor, with the same null checks.
   */
  public static c.b_2<FavoritesFragment> create(
      c.b_2<BaseAppFragment> supertypeInjector,
      e.a.a_2<KeenHelper> mKeenHelperProvider,
      e.a.a_2<HoustonProvider> mHoustonProvider,
      e.a.a_2<ReactiveDataFacade> mReactiveDataFacadeProvider,
      e.a.a_2<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      e.a.a_2<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      e.a.a_2<AppMetadataHelper> mAppMetadataHelperProvider,
      e.a.a_2<BriefcaseHelper> briefcaseHelperProvider,
      e.a.a_2<BookmarkController> mBookmarkControllerProvider,
      e.a.a_2<SessionReminderController> mSessionReminderControllerProvider) {  
      return new FavoritesFragment_MembersInjector(supertypeInjector, mKeenHelperProvider, mHoustonProvider, mReactiveDataFacadeProvider, mProfileReactiveDatasetProvider, mHubSettingsReactiveDatasetProvider, mAppMetadataHelperProvider, briefcaseHelperProvider, mBookmarkControllerProvider, mSessionReminderControllerProvider);
  }
}
