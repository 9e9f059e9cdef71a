package app.browser.search

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.injectCss
import com.example.tiktok.ui.browser.search.TikTokDesktopWebView

/**
 * Client of the search page: reports load start, main-frame errors and load end (with whether
 * it failed) to the search listener, styles the finished page, and hands a video or photo post
 * the user opens to onUrl instead of showing it here.
 */
class SearchWebViewClient(val webView: TikTokDesktopWebView) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webView.err = false
        webView.searchListener?.onLoadStarted()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == true) {
            webView.err = true
            webView.searchListener?.onLoadError()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webView.injectCss(webView.cssSearch)
        webView.injectCss(webView.cssSearchV2)
        webView.loadUrl(webView.searchJs)
        webView.searchListener?.onProgress(webView.err)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url ?: return false
        if (isPostUrl(url)) {
            webView.searchListener?.onUrl(url.toString())
            return true
        }
        return false
    }

    /**
     * The site opens a post from the result list without loading a page (history push), so the
     * post is caught here as well.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        if (!isReload && url != null && isPostUrl(Uri.parse(url))) {
            webView.searchListener?.onUrl(url)
        }
    }

    private fun isPostUrl(url: Uri): Boolean {
        val path = url.path ?: return false
        return path.contains("/video/") || path.contains("/photo/")
    }
}
