/*
 * Shows a web page in a WebView. The page address and an optional title arrive as intent extras,
 * and the toolbar falls back to a default label when no title is given.
 */
package com.ixralio.zhd.ui.main;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixralio.zhd.R;
import com.ixralio.zhd.base.SimpleActivity;

/**
 * Des:网页详情
 */

public class WebDetailActivity extends SimpleActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_web_detail;
    }

    @Override
    protected void initEventAndData() {
        String title = getIntent().getStringExtra("title");
        initToolBar("返回", TextUtils.isEmpty(title) ? "详情" : title);
        WebView webView = findViewById(R.id.web_detail);
        // JavaScript and DOM storage are both switched on so that pages relying on scripts and
        // local storage can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
