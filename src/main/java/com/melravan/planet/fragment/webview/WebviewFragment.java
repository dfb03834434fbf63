/*
 * Shows a web page inside a fragment under a top bar with a back button, an optional share button,
 * and either a logo or a title. The newInstance factories store title, URL, bar color and flags in
 * the arguments Bundle. onCreateView reads them back, binds the views, then runs initView, which
 * applies the bar settings, configures the WebView and loads the URL. canGoBack and goBack let the
 * host step back through web history, and moveUrl loads a new address in place.
 */
package com.melravan.planet.fragment.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.fragment.RootFragment;

public class WebviewFragment extends RootFragment {
    private RelativeLayout topNaviLayout;
    private ImageButton backButton;
    private ImageButton shareButton;

    private ImageView logoView;
    private TextView titleView;

    private String url;
    private String title;
    /**
     * Drawable resource for the top bar background; zero, the default when unset, leaves the
     * layout's background.
     */
    private int topNaviColor;
    private boolean showShareButton;
    private WebView webView;
    /**
     * When false, canGoBack reports false whatever the WebView history holds.
     */
    private boolean allowBack;

    public WebviewFragment() {
    }

    /**
     * The argument constructors set fields directly, but onCreateView overwrites them from the
     * arguments Bundle when one exists. Fragments built through newInstance therefore end up with
     * the Bundle values.
     */
    public WebviewFragment(final String url) {
        this.url = url;
    }

    public WebviewFragment(final String title, final String url) {
        this.title = title;
        this.url = url;
    }

    public WebviewFragment(final String title, final String url, int topNaviColor, boolean showShareButton) {
        this.title = title;
        this.url = url;
        this.topNaviColor = topNaviColor;
        this.showShareButton = showShareButton;
    }

    public WebviewFragment(final String title, final String url, int topNaviColor, boolean showShareButton, boolean allowBack) {
        this.title = title;
        this.url = url;
        this.topNaviColor = topNaviColor;
        this.showShareButton = showShareButton;
        this.allowBack = allowBack;
    }

    public static WebviewFragment newInstance(final String url) {
        WebviewFragment fragment = new WebviewFragment(url);
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    public static WebviewFragment newInstance(final String title, final String url) {
        WebviewFragment fragment = new WebviewFragment(title, url);
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    public static WebviewFragment newInstance(final String title, final String url, int topnavicolor, boolean showShareButton) {
        WebviewFragment fragment = new WebviewFragment(title, url, topnavicolor, showShareButton);
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putInt("topNaviColor", topnavicolor);
        args.putBoolean("isShowBtnShare", showShareButton);
        fragment.setArguments(args);
        return fragment;
    }

    public static WebviewFragment newInstance(final String title, final String url, int topnavicolor, boolean showShareButton, boolean allowBack) {
        WebviewFragment fragment = new WebviewFragment(title, url, topnavicolor, showShareButton, allowBack);
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putInt("topNaviColor", topnavicolor);
        args.putBoolean("isShowBtnShare", showShareButton);
        args.putBoolean("isAllowBack", allowBack);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With allowBack false this returns without touching webView. Otherwise it needs webView bound
     * by onCreateView, and called earlier it throws NullPointerException.
     */
    public boolean canGoBack() {
        return (this.allowBack) ? this.webView.canGoBack() : false;
    }

    public void goBack() {
        this.webView.goBack();
    }

    /**
     * Needs every view field bound first, which onCreateView does just before calling it.
     */
    public void initView() {
        if (this.topNaviColor > 0)
            this.topNaviLayout.setBackgroundResource(this.topNaviColor);

        // top information
        if (this.showShareButton) {
            // When the flag is false nothing is changed here, so the button keeps the visibility
            // it has from the layout.
            this.shareButton.setVisibility(View.VISIBLE);
            this.shareButton.setOnClickListener(new ShareClickListener(this));
        }

        // A null title keeps the logo; any non-null title, even an empty one, replaces the logo
        // with the title text.
        if (this.title != null) {
            this.logoView.setVisibility(View.GONE);
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(this.title);
        }

        this.backButton.setOnClickListener(new BackClickListener(this));

        getActivity();

        WebSettings webSettings = webView.getSettings();
        // JavaScript, DOM storage, database and app cache are enabled for the page. Wide viewport
        // with overview mode fits wide pages to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebviewFragmentClient(this));
        webView.setWebChromeClient(new WebChromeClient());
        // Set last, this cache mode makes every load skip the cache and go to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Without a URL the WebView is configured but left empty until moveUrl is called.
        if (this.url != null)
            webView.loadUrl(this.url);
    }

    public void moveUrl(final String url) {
        this.url = url;
        // Requires the view to exist, since webView is only bound in onCreateView.
        this.webView.loadUrl(this.url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Missing keys read back as null, zero or false. A fragment made with newInstance(url)
        // therefore has no title, no bar color and neither flag set, so the logo shows and back
        // history is not offered.
        if (getArguments() != null) {
            url = getArguments().getString("url");
            title = getArguments().getString("title");
            topNaviColor = getArguments().getInt("topNaviColor");
            showShareButton = getArguments().getBoolean("isShowBtnShare");
            allowBack = getArguments().getBoolean("isAllowBack");
        }

        View result = inflater.inflate(R.layout.fragment_webview, container, false);

        topNaviLayout = (RelativeLayout) result.findViewById(R.id.melravan_webview_top_navi);
        backButton = (ImageButton) result.findViewById(R.id.fragment_webview_top_navi_btn_back);
        shareButton = (ImageButton) result.findViewById(R.id.fragment_webview_top_navi_btn_share);
        logoView = (ImageView) result.findViewById(R.id.fragment_webview_top_navi_logo);
        titleView = (TextView) result.findViewById(R.id.fragment_webview_top_navi_title);
        webView = (WebView) result.findViewById(R.id.fragment_webview_webview);

        // Runs after all findViewById calls because initView uses every bound view.
        initView();

        return result;
    }
}
