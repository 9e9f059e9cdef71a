/*
 * WebViewClient that reads four script and style assets when it is built and injects them into the
 * page. It injects the catch scripts on every loaded resource, and the hiding script and CSS when
 * a page finishes. Before injection, HAS_PLAY_VIDEO is replaced with the current hasPlayVideo
 * flag, and replaceStatusBarHeight replaces STATUS_BAR_HEIGHT with a pixel value. Failures of the
 * page's own URL and finished pages are reported through WebViewCallback.
 */
package app.browser2

import android.os.Build
import android.util.DisplayMetrics
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import app.ui.readAssetText
import com.example.tiktok.ui.browser.TikTokWebView
import app.ui.injectCss

internal class HiddenScriptWebViewClient(
    val webView: TikTokWebView,
    var listener: WebViewCallback?
) : WebViewClient() {
    internal interface WebViewCallback {
        fun onLoadFailed()
        fun onPageLoaded()
    }

    var hiddenCss: String = ""
    var hiddenJs: String = ""
    var catchJs: String = ""
    var catchJsV2: String = ""
    var pageLoaded = false
    /**
     * Value substituted for HAS_PLAY_VIDEO; it stays true until injectCatchScripts changes it.
     */
    var hasPlayVideo: Boolean = true

    fun replaceHasPlayVideo(js: String): String {
        return js.replace("HAS_PLAY_VIDEO", hasPlayVideo.toString())
    }

    fun replaceStatusBarHeight(original: String, statusBarHeight: Int): String {
        val context = webView.context
        // densityDpi divided by 160 gives the scale factor. For example, 480 dpi gives 3.0, so a
        // status bar 72 pixels high becomes "24px".
        val density = context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
        // toInt truncates, so 73 pixels at scale 3.0 also gives 24.
        val pixelValue = (statusBarHeight / density).toInt()
        return original.replace("STATUS_BAR_HEIGHT", "${pixelValue}px")
    }

    /**
     * The flag is stored first so that both scripts are built with the new value. catchJs then
     * goes through loadUrl and catchJsV2 through evaluateJavascript.
     */
    fun injectCatchScripts(hasPlayVideo: Boolean) {
        this.hasPlayVideo = hasPlayVideo
        webView.loadUrl(replaceHasPlayVideo(catchJs))
        webView.evaluateJavascript(replaceHasPlayVideo(catchJsV2), null)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        if (!url.isNullOrEmpty()) {
            // Both catch scripts are injected again for every non-empty resource URL, so they can
            // run many times on one page.
            view?.loadUrl(replaceHasPlayVideo(catchJs))
            view?.evaluateJavascript(replaceHasPlayVideo(catchJsV2), null)
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        val isError = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This counts as a page failure when the view's URL equals the request URL's path,
            // including when both are null. From API 23 a host lookup failure on any request also
            // counts; other errors are ignored.
            view?.url == request?.url?.path || error.errorCode == ERROR_HOST_LOOKUP
        } else {
            view?.url == request?.url?.path
        }

        if (isError) {
            listener?.onLoadFailed()
        }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // The older callback treats an error as a page failure only when the failing URL is the
        // view's current URL.
        if (view?.url == failingUrl) {
            listener?.onLoadFailed()
        }
    }

    init {
        hiddenCss = webView.context.readAssetText("hidden_v2.css")
        hiddenJs = webView.context.readAssetText("hiddenJs.js")
        catchJs = webView.context.readAssetText("catchJs.js")
        catchJsV2 = webView.context.readAssetText("catchJs_v2.js")
        webView.setOnApplyWindowInsetsListener(StatusBarHeightListener(this@HiddenScriptWebViewClient))
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        view?.loadUrl(hiddenJs)
        view?.injectCss(hiddenCss)
        listener?.onPageLoaded()
        // pageLoaded is set after the listener runs, so the callback for the first page still sees
        // false.
        pageLoaded = true
    }
}
