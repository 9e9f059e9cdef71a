/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * WebViewActivity, the SDK's in-app page for an ad's landing link: a full-screen WebView that
 * loads the "link" extra (needs an <activity> entry in the manifest). */
package com.fenreria.sdk.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String link = getIntent().getStringExtra("link");
        if (link != null) {
            webView.loadUrl(link);
        }
    }
}
