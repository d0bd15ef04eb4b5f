/*
 * Displays one help entry: its title goes into the toolbar and its HTML content, passed as an
 * intent extra, is rendered directly in a WebView. initVariables reads both extras, and initViews
 * configures the WebView and loads the content string.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

public class HelpWebActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.webView)
    WebView mWebView;

    private String title;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web;
    }

    private String content;

    @Override
    public void initVariables() {
        Intent intent = getIntent();
        // Under the key "id" the sender puts the entry's HTML content, not an identifier.
        content = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText(title);
        WebSettings webSettings = mWebView.getSettings();
        // Zoom with built-in controls, JavaScript, largest text size, a wide viewport and overview
        // mode are enabled before content loads so the page is laid out with them.
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // With a null base URL the content loads against about:blank, so relative links inside it
        // have no host to resolve against.
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }
}
