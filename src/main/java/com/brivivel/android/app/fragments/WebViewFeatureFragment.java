/*
 * Loads url into a WebView with JavaScript enabled and uses title as the screen title. Both arrive
 * as arguments through the builder that newInstance calls.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.app2014apailstateconference.R;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

/**
 * A web page feature: the page at url, titled title; links open in the same view.
 */
@FragmentWithArgs
public class WebViewFeatureFragment extends BaseAppFragment {

    @Arg
    public String title;
    @Arg
    public String url;

    @BindView(R.id.web_view)
    protected WebView mWebView;

    public static WebViewFeatureFragment newInstance(String title, String url) {
        return new WebViewFeatureFragmentBuilder(title, url).build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    public String getTitle(Context context) {
        return title;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a plain WebViewClient set, followed links load inside this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The page loads from url on every view creation; nothing is read back from
        // savedInstanceState.
        mWebView.loadUrl(url);
    }
}
