package com.melravan.planet.fragment.board;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Opens http links from the notice content in an external viewer.
class LinkOpenWebViewClient extends WebViewClient {
    final NoticeDetailCallback parent;

    LinkOpenWebViewClient(NoticeDetailCallback callback) {
        parent = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean overrideLoading = false;
        // Only http and https URLs leave the WebView. Any other scheme, or a null url, returns false
        // and loads inside the view.
        if( url != null && (url.startsWith("http://") || url.startsWith("https://")) ) {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            overrideLoading = true;
        }

        return overrideLoading;
    }
}
