/*
 * Connects page-load callbacks of the detail web view to its script, stylesheet and optional
 * listener. Each resource load re-runs the detail script. When the page finishes, the client
 * injects the stylesheet and then calls the listener's onClose. Loading start and some load errors
 * are also reported, and every listener call is skipped while the listener is null.
 */
package app.browser.detail

import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.example.tiktok.ui.browser.detail.TikTokDetailWebView
import app.ui.injectCss

class DetailWebViewClient(val webView: TikTokDetailWebView) : WebViewClient() {

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        // This runs for each resource the page loads, not just once, so the script has to tolerate
        // repeated execution.
        webView.loadUrl(TikTokDetailWebView.detailJsOf(webView))
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The stylesheet goes in before onClose, so the listener sees an already styled page.
        webView.injectCss(TikTokDetailWebView.cssDetailOf(webView))
        webView.listener?.onClose()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webView.listener?.onLoading()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                // On API 23 and later, a -2 error code also triggers onPlay, even when the failing
                // request is not the current page.
                if (view?.url == request?.url?.path || error.errorCode == -2) {
                    webView.listener?.onPlay()
                }
            }
            // Below API 23, only a match between the view's URL and the request path triggers
            // onPlay.
            view?.url == request?.url?.path -> {
                webView.listener?.onPlay()
            }
        }
    }
}
