/*
 * Forwards client events to the web view's listener: a load failure is passed on as onPageStarted,
 * and a loaded page as onPageFinished.
 */
package app.browser2

import com.example.tiktok.ui.browser.TikTokWebView

internal class WebViewCallbackAdapter(
    val webView: TikTokWebView
) : HiddenScriptWebViewClient.WebViewCallback {
    override fun onLoadFailed() {
        webView.listener?.onPageStarted()
    }

    override fun onPageLoaded() {
        webView.listener?.onPageFinished()
    }
}
