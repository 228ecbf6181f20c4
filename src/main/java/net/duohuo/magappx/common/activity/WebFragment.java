/*
 * A fragment whose whole view is one WebView, set up by BaseWebActivity.initWebView and loaded
 * with the "url" argument after Net.route rewrites it.
 */
package net.duohuo.magappx.common.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import net.duohuo.core.net.Net;
import net.duohuo.magappx.common.web.BaseWebActivity;

/**
 * Shows the web page of the "url" argument.
 */
public class WebFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        BaseWebActivity.initWebView(webView);
        // Arguments with a "url" entry must be set before the view is created.
        webView.loadUrl(Net.route(getArguments().getString("url")));
        return webView;
    }
}
