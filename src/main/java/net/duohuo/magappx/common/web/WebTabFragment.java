package net.duohuo.magappx.common.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import net.duohuo.core.net.Net;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * A bottom tab showing a web page; the tab's "webType" argument is the page's link.
 */
public class WebTabFragment extends TabFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        BaseWebActivity.initWebView(webView);
        webView.loadUrl(Net.route(getArguments().getString("webType")));
        return webView;
    }
}
