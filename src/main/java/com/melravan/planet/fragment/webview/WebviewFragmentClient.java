package com.melravan.planet.fragment.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps followed links inside the fragment's WebView instead of handing them to a browser.
 */
class WebviewFragmentClient extends WebViewClient {
    final WebviewFragment fragment;

    WebviewFragmentClient(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        fragment.moveUrl(url);
        return true;
    }
}
