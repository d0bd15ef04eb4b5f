/*
 * Shows a web page: the title and URL come from the launching Intent's "name" and "path" extras,
 * the title goes into the toolbar, the WebView gets JavaScript and zoom enabled before loading the
 * URL, and the back button closes the screen.
 */
package com.obveren.muqian.views.activitys;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

public class GuangGaoWebActivity extends CustomBaseActivity {
    private String name;
    private String path;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initVariables() {
        name = getIntent().getStringExtra("name");
        path = getIntent().getStringExtra("path");
    }

    @Override
    public void initViews() {
        // Binding must run before toolbarTitle and mWebView are used below, or those fields are
        // still null.
        ButterKnife.bind(this);
        toolbarTitle.setText(name);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        // A wide viewport combined with overview mode opens pages built for wide screens zoomed
        // out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        mWebView.loadUrl(path);
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    @OnClick(R.id.ib_back)
    public void onClick() {
        finish();
    }
}
