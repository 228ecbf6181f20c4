/*
 * Hosts a JavaScript-enabled web page, loaded through Net.route, with a native comment bar. Page
 * script reaches the app through the WebObj instance registered as magjs. Bridge calls arrive off
 * the UI thread, so share and config post their work with runOnUiThread before touching views.
 * config keeps the parsed page config in configJo for later reads, and jsCallBack answers by
 * evaluating a call to a named global function. initWebView is static, so WebTabFragment sets up
 * its web view with the same settings and link rules.
 */
package net.duohuo.magappx.common.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.net.Net;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * A web page (the "url" extra) with the comment bar. The page talks to the app through the
 * JavaScript object "magjs" (see WebObj); the app answers by calling the page's global functions.
 */
public class BaseWebActivity extends MagBaseActivity {

    /**
     * The raw link from the intent; it is routed through Net.route only when loaded.
     */
    public String url;

    /**
     * One instance per activity, the object the page sees as magjs; its configJo holds what the
     * page last sent through config.
     */
    public WebObj webobj;

    WebView webView;

    CommentBar commentBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mag_web_activity);
        url = getIntent().getStringExtra("url");
        webView = (WebView) findViewById(R.id.mag_web_view);
        // Built after setContentView, since it is given the inflated root view.
        commentBar = new CommentBar(this, getRootView());
        webobj = new WebObj();
        // The client is set before the page loads, so the first navigation already follows its
        // link rules.
        initWebView(webView);
        webView.addJavascriptInterface(webobj, "magjs");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each title the page reports replaces the activity title.
                setTitle(title);
            }
        });
        webView.loadUrl(Net.route(url));
    }

    /**
     * Web pages load in place; app-scheme and other links open through UrlScheme.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    return false;
                }
                UrlScheme.toUrl(view.getContext(), link);
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the activity only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView and its page together with the activity.
        webView.destroy();
        super.onDestroy();
    }

    public class WebObj {

        /**
         * Null until the page first calls config.
         */
        private JSONObject configJo;

        public JSONObject getConfigJo() {
            return configJo;
        }

        /**
         * Calls the page's global function name with data as its JSON argument (none for null).
         */
        public void jsCallBack(String name, Object data) {
            // For example, name "onLike" with data {"n":1} runs onLike({"n":1}), and null data
            // runs onLike(). The script's result is ignored. Like any evaluateJavascript call,
            // this must run on the UI thread.
            webView.evaluateJavascript(name + "(" + (data == null ? "" : JSON.toJSONString(data)) + ")", null);
        }

        @JavascriptInterface
        public void share(String platforms) {
            // Bridge methods run on a WebView background thread, so the share action is posted to
            // the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    commentBar.onShare();
                }
            });
        }

        /**
         * The page's config: userid, shareData{picurl,linkurl,des,title}, contentId, circleId,
         * red_packet, and optionally commentBar{replyCount, zanNumber, applaud, showPage, showShare,
         * showApplaud, totalPage, currentPage, hint, bottomHint}, which shows the comment bar.
         */
        @JavascriptInterface
        public void config(final String json) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stored before the commentBar check, so a page without a comment bar still
                    // leaves its shareData and ids in configJo.
                    configJo = SafeJsonUtil.parseJSONObject(json);
                    JSONObject bar = configJo.getJSONObject("commentBar");
                    if (bar == null) {
                        return;
                    }
                    commentBar.commentBar.setVisibility(View.VISIBLE);
                    // getIntValue turns a missing replyCount into 0, and getBooleanValue turns a
                    // missing showPage into false. zanNumber and applaud are passed on as null
                    // when absent.
                    commentBar.replyCount(bar.getIntValue("replyCount"));
                    commentBar.zanNumber(bar.getInteger("zanNumber"));
                    commentBar.applaud(bar.getBoolean("applaud"));
                    commentBar.showPage(bar.getBooleanValue("showPage"));
                    // Share and applaud default to shown: only an explicit false hides them, so
                    // null or a missing key gives true.
                    commentBar.showShare(!Boolean.FALSE.equals(bar.getBoolean("showShare")));
                    commentBar.showApplaud(!Boolean.FALSE.equals(bar.getBoolean("showApplaud")));
                    // The four optional keys are applied only when present; otherwise the bar
                    // keeps its current values.
                    if (bar.containsKey("totalPage")) {
                        commentBar.totalPage(bar.getIntValue("totalPage"));
                    }
                    if (bar.containsKey("currentPage")) {
                        commentBar.currentPage(bar.getIntValue("currentPage"));
                    }
                    if (bar.containsKey("hint")) {
                        commentBar.hint(bar.getString("hint"));
                    }
                    if (bar.containsKey("bottomHint")) {
                        // Shown with a "C " prefix, so "Rules" becomes "C Rules".
                        commentBar.bottomHint("C " + bar.getString("bottomHint"));
                    }
                }
            });
        }
    }
}
