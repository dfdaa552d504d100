/*
 * A WebViewFeatureFragment built from a feature by newInstance, which passes isMap, the feature's
 * name and its webview url to PagerFragmentBuilder. The url is read through a lambda given to
 * Utils.nullSafe, which casts the feature to WebViewFeature. After the inherited onViewCreated,
 * the web view's built-in zoom controls follow isMap.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.fragments.WebViewFeatureFragment;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.brivivel.android.app.utils.Utils;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

/**
 * The page of a page feature (news, social wall, exhibition floor map) under the feature's name:
 * the page at the feature's webview url, which a map lets zoom.
 */
@FragmentWithArgs
public class PagerFragment extends WebViewFeatureFragment {

    @Arg
    boolean isMap;

    public static PagerFragment newInstance(Feature feature) {
        // Defaults to a plain page without zoom controls.
        return newInstance(feature, false);
    }

    public static PagerFragment newInstance(Feature feature, boolean isMap) {
        return new PagerFragmentBuilder(isMap, feature.name,
                Utils.nullSafe(() -> ((WebViewFeature) feature).webview.url)).build();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isMap was filled in onCreate by FragmentArgs.inject, and mWebView is ready after
        // super.onViewCreated.
        mWebView.getSettings().setBuiltInZoomControls(isMap);
    }
}
