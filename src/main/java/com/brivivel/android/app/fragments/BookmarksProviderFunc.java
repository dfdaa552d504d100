/*
 * Rx function that holds one HoustonProvider and, for each emitted AppStageConfig, returns
 * whatever the fragment's static pullConfigOrCache gives for that provider and config.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.providers.HoustonProvider;

final class BookmarksProviderFunc implements rx.functions.Func1 {
    private final HoustonProvider provider;

    private BookmarksProviderFunc(HoustonProvider provider) {
        this.provider = provider;
    }

    public static rx.functions.Func1 create(HoustonProvider provider) {
        return new BookmarksProviderFunc(provider);
    }

    @Override
    public Object call(Object config) {
        // The helper is static, so only the provider is captured and no fragment reference is
        // kept.
        return FavoritesNotesByEventFragment.pullConfigOrCache(provider, (AppStageConfig) config);
    }
}
