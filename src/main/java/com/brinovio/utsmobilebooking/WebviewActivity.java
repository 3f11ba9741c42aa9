package com.brinovio.utsmobilebooking;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * In-app web page: loads the address under the "sk" extra; its WebViewClient keeps the page's
 * links inside the app.
 */
public final class WebviewActivity extends Activity
{
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        this.setContentView(webView);
        webView.loadUrl(this.getIntent().getStringExtra("sk"));
    }
}
